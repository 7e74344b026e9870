// Stand-in for Firebase Crashlytics' CrashlyticsController (not served): e.a = its background
// worker, whose b(callable) = submitTask.
package F5;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class p_2 {
    public static class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public Future<?> b(Callable<?> task) {
            return executor.submit(task);
        }
    }

    public static class Background {
        public final Worker a = new Worker();
    }

    public final Background e = new Background();
}
