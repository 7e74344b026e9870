// Stand-in for CameraX's still-capture callback (CameraX is not served): completes the request's
// completer when the capture completes.
package app.capture;

import app.futures.CaptureRequest2;

public class StillCaptureRequest {
    private final CaptureRequest2 completer;

    public StillCaptureRequest(CaptureRequest2 completer, int kind) {
        this.completer = completer;
    }

    public void onCaptureCompleted(Object result) {
        completer.set(null);
    }
}
