// Stand-in for CameraX's Camera2CapturePipeline flash task (CameraX is not served).
package app.capture;

public class CaptureFlagsExtra {
    public boolean needsAePrecapture;
    public final AePrecaptureController.Control control = new AePrecaptureController.Control();
}
