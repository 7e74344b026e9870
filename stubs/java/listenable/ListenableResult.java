// Stand-in for a CameraX ListenableFuture result as the camera2 session code returns it (CameraX is
// not served).
package listenable;

public interface ListenableResult extends TaskResult {
}
