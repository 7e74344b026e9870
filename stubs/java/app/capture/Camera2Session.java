// Stand-in for CameraX's Camera2CameraControlImpl as the capture pipeline uses it (CameraX is not
// served): its executor, and registerCompleter, which keeps the completer of a pending request.
package app.capture;

import app.futures.CaptureRequest2;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Camera2Session {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public CaptureRequest2 pending;

    public void registerCompleter(CaptureRequest2 completer) {
        pending = completer;
    }
}
