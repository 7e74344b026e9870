// Stand-in for CameraX's provider future (CameraX is not served): already done, get = the camera
// provider; a listener runs at once on its executor.
package F;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class b_2 implements ListenableFuture<Object> {
    private final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }

    public Object get(long timeout, TimeUnit unit) {
        return value;
    }

    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    public boolean cancel(boolean interrupt) {
        return false;
    }

    public boolean isCancelled() {
        return false;
    }

    public boolean isDone() {
        return true;
    }
}
