// Stand-in for CameraX's CameraX.initAndRetryRecursively task (CameraX is not served; there is no
// camera device here): completes the init completer.
package camera;

import android.content.Context;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.Executor;

public class InitTask implements Runnable {
    private final CallbackToFutureAdapter.Completer<Object> completer;

    @SuppressWarnings("unchecked")
    public InitTask(CameraRuntime runtime, Context context, Executor executor, int attempt,
            CallbackToFutureAdapter.Completer<?> completer, long startMillis) {
        this.completer = (CallbackToFutureAdapter.Completer<Object>) completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
