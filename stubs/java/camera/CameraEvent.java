// Stand-in for a CameraX camera state event (CameraX is not served).
package camera;

public class CameraEvent {
}
