// Stand-in for androidx.camera.camera2.internal.Camera2CameraControlImpl (CameraX, not served; the
// camera device is not rebuilt): d = its executor, a(listener) = addCaptureResultListener.
package u;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class i_2 {
    public Executor d = Runnable::run;
    public final List<Object> listeners = new ArrayList<>();

    public void a(Object listener) {
        listeners.add(listener);
    }
}
