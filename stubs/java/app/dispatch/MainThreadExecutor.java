// Stand-in for Firebase's UiExecutor (not served): runs each task on the main thread.
package app.dispatch;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
