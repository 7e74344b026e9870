// Stand-in for CameraX camera2's SynchronizedCaptureSessionBaseImpl (CameraX is not served).
package camera;

public class SyncCaptureSession {
}
