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

    /** A = the capture callbacks kept by the control: b = the set, c = each one's executor. */
    public final CallbackHolder A = new CallbackHolder();
    private int sequence;

    /** u = the id of the next capture sequence. */
    public int u() {
        return ++sequence;
    }

    public static final class CallbackHolder {
        public final java.util.HashSet<Object> b = new java.util.HashSet<>();
        public final android.util.ArrayMap<Object, Object> c = new android.util.ArrayMap<>();
    }
}
