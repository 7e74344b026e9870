// Stand-in for a CameraX screen-flash task (CameraX is not served): completes the completer when run.
package app.camera;

import app.futures.CaptureRequest2;

public class CompleterTask implements Runnable {
    private final CaptureRequest2 completer;

    public CompleterTask(CaptureRequest2 completer, int kind) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
