// Stand-in for CameraX's SessionConfig as named in app.dispatch2 (camera-core internal, not
// served): DEFAULT = the empty default session.
package app.dispatch2;

public class UserApi {
    public static final UserApi DEFAULT = new UserApi();
}
