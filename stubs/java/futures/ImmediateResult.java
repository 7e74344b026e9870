// Stand-in for CameraX's ImmediateFuture (androidx.camera.core.impl.utils.futures; CameraX is not
// served): kind 1 is failed with the given Throwable, any other kind succeeded with the value.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import listenable.ListenableResult;

public class ImmediateResult implements ListenableResult {
    public static final ImmediateResult NULL_RESULT = new ImmediateResult(null, 0);
    private final Object value;
    private final int kind;

    public ImmediateResult(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
    @Override public boolean cancel(boolean mayInterrupt) { return false; }
    @Override public boolean isCancelled() { return false; }
    @Override public boolean isDone() { return true; }
    @Override public Object get() throws ExecutionException {
        if (kind == 1) throw new ExecutionException((Throwable) value);
        return value;
    }
    @Override public Object get(long timeout, TimeUnit unit) throws ExecutionException { return get(); }
}
