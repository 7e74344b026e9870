// Stand-in for Firebase Crashlytics' Utils (not served): a = awaitEvenIfOnMainThread.
package F5;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class D_2 {
    private D_2() {}

    public static Object a(Future<?> task) throws Exception {
        return task.get(4, TimeUnit.SECONDS);
    }
}
