// Stand-in for CameraX's internal Futures (androidx.camera.core.impl.utils.futures; CameraX is not served): c = immediateFuture.
package F;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Makes completed futures and relays a future's outcome to a callback.
 */
public final class k_2 {
    private k_2() {
    }

    public static <V> ListenableFuture<V> c(final V value) {
        return new ListenableFuture<V>() {
            @Override public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
            @Override public boolean cancel(boolean mayInterrupt) { return false; }
            @Override public boolean isCancelled() { return false; }
            @Override public boolean isDone() { return true; }
            @Override public V get() { return value; }
            @Override public V get(long timeout, TimeUnit unit) { return value; }
        };
    }

    /** e = propagate/addCallback: tells the callback the future's result on the executor. */
    public static void e(boolean propagateCancel, ListenableFuture<?> future, X.i_2 callback, Executor executor) {
        future.addListener(() -> {
            try {
                callback.onSuccess(future.get());
            } catch (Exception e) {
                // CameraX passes an ExecutionException's cause on; here onFailure gets the wrapper
                // itself.
                callback.onFailure(e);
            }
        }, executor);
    }
}
