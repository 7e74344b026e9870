// Stand-in for CameraX's CaptureSession release state (CameraX is not served).
package app.capture;

public class ReleaseSession {
    public final Object lock = new Object();
    public app.futures.CaptureRequest2 releaseCompleter;
}
