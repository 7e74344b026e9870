// Stand-in for CameraX's CallbackToFutureAdapter.getFuture as its capture pipeline uses it (CameraX
// is not served): create(resolver) hands a new completer to the resolver and returns its future.
package app.support;

import app.futures.CaptureListener;
import app.futures.CaptureRequest2;
import app.result.TaskResult;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ObservableFactory {
    private ObservableFactory() {}

    public static TaskResult<Object> create(CaptureListener resolver) {
        CaptureRequest2 completer = new CaptureRequest2();
        // A throw from the resolver escapes create here, whereas androidx's getFuture catches it
        // and fails the returned future with it; the resolver's return value, a debug tag there,
        // is not kept.
        resolver.prepareCapture(completer);
        return new TaskResult<Object>() {
            @Override public void addListener(Runnable listener, Executor executor) {
                completer.future.whenComplete((v, t) -> executor.execute(listener));
            }
            @Override public boolean cancel(boolean mayInterrupt) { return completer.future.cancel(mayInterrupt); }
            @Override public boolean isCancelled() { return completer.future.isCancelled(); }
            @Override public boolean isDone() { return completer.future.isDone(); }
            @Override public Object get() throws InterruptedException, ExecutionException { return completer.future.get(); }
            @Override public Object get(long timeout, TimeUnit unit)
                    throws InterruptedException, ExecutionException, TimeoutException {
                return completer.future.get(timeout, unit);
            }
        };
    }
}
