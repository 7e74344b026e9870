// Stand-in for CameraX's AE precapture trigger task (CameraX is not served; there is no camera
// device here): completes the completer at once.
package app.capture;

import app.futures.CaptureRequest2;

public class CaptureRunner implements Runnable {
    private final CaptureRequest2 completer;

    public CaptureRunner(int kind, Camera2Session session, CaptureRequest2 completer) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
