// Stand-in for CameraX's Futures helpers (androidx.camera.core.impl.utils.futures; CameraX is not
// served): nonCancellable and transformAsync.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import listenable.TaskResult;

public final class FutureUtils {
    private FutureUtils() {}

    public static TaskResult nonCancellable(ListenableFuture<?> future) {
        return wrap(future, false);
    }

    @SuppressWarnings("unchecked")
    public static TaskResult transformAsync(ListenableFuture<?> input, F.a_2<Object, Object> function, Executor executor) {
        return wrap(CallbackToFutureAdapter.getFuture(completer -> {
            input.addListener(() -> {
                try {
                    ListenableFuture<Object> next = function.a(input.get());
                    next.addListener(() -> {
                        try {
                            completer.set(next.get());
                        } catch (Exception e) {
                            completer.setException(e instanceof ExecutionException ? e.getCause() : e);
                        }
                    }, executor);
                } catch (Exception e) {
                    completer.setException(e instanceof ExecutionException ? e.getCause() : e);
                }
            }, executor);
            return "transformAsync";
        }), true);
    }

    private static TaskResult wrap(ListenableFuture<?> future, boolean cancellable) {
        return new TaskResult() {
            @Override public void addListener(Runnable listener, Executor executor) { future.addListener(listener, executor); }
            // When built by nonCancellable, cancel always returns false and leaves the future
            // running; CameraX's non-propagating future can itself be cancelled, only without
            // cancelling its input.
            @Override public boolean cancel(boolean mayInterrupt) { return cancellable && future.cancel(mayInterrupt); }
            @Override public boolean isCancelled() { return future.isCancelled(); }
            @Override public boolean isDone() { return future.isDone(); }
            @Override public Object get() throws InterruptedException, ExecutionException { return future.get(); }
            @Override public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, java.util.concurrent.TimeoutException { return future.get(timeout, unit); }
        };
    }
}
