// Stand-in for the AppLovin SDK's initialization callback; ad networks are not rebuilt.
package callback;

public class SdkCallback {
    public SdkCallback(int kind) {
    }
}
