// Stand-in for CameraX camera2's timed-out completion resolver (CameraX is not served): completes
// its future with null once the timeout passes.
package timeout;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.Executor;

public class TimeoutTask implements CallbackToFutureAdapter.Resolver<Object> {
    private final long timeoutMillis;

    public TimeoutTask(Object signal, Executor executor, long timeoutMillis, int kind) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        new Thread(() -> {
            try {
                Thread.sleep(timeoutMillis);
            } catch (InterruptedException ignored) {
            }
            completer.set(null);
        }).start();
        return "TimeoutTask";
    }
}
