// Stand-in for CameraX's ImageCapture (CameraX is not served): the handle of its capture pipeline.
package pipeline;

public class CaptureCoordinator {
    public CaptureHandle captureHandle;

    /** The pipeline's capture node. */
    public static class CaptureHandle {
        public Object node;
    }
}
