// Stand-in for Firebase Crashlytics' uncaught-exception task (not served): keeps what the crash
// report would be written from.
package F5;

import java.util.concurrent.Callable;

public class n_2 implements Callable<Object> {
    public final p_2 controller;
    public final long timestamp;
    public final Throwable error;
    public final Thread thread;
    public final N5.d_2 settingsProvider;

    public n_2(p_2 controller, long timestamp, Throwable error, Thread thread, N5.d_2 settingsProvider) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.error = error;
        this.thread = thread;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object call() {
        return null;
    }
}
