// Stand-in for CameraX's CaptureStage (CameraX is not served).
package app.capture;

public class CaptureStage {
}
