// Stand-in for CameraX's CameraXExecutors (CameraX is not served): main() runs on the main thread.
package threads;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class ThreadExecutors {
    private ThreadExecutors() {}

    public static Executor main() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
