// Stand-in for CameraX's use of CallbackToFutureAdapter.getFuture (CameraX is not served): the
// future it makes, as a ListenableResult.
package support;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import listenable.ListenableResult;

public final class FutureAdapter {
    private FutureAdapter() {}

    public static ListenableResult getFuture(CallbackToFutureAdapter.Resolver<Object> resolver) {
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(resolver);
        return new ListenableResult() {
            @Override public void addListener(Runnable listener, Executor executor) { future.addListener(listener, executor); }
            @Override public boolean cancel(boolean mayInterrupt) { return future.cancel(mayInterrupt); }
            @Override public boolean isCancelled() { return future.isCancelled(); }
            @Override public boolean isDone() { return future.isDone(); }
            @Override public Object get() throws InterruptedException, ExecutionException { return future.get(); }
            @Override public Object get(long timeout, TimeUnit unit)
                    throws InterruptedException, ExecutionException, TimeoutException { return future.get(timeout, unit); }
        };
    }
}
