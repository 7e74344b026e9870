// Stand-in for CameraX's Futures (CameraX is not served): immediateNull = a future done with null.
package app.tasks;

import app.result.TaskResult;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class Futures2 {
    private Futures2() {}

    public static final TaskResult<Object> immediateNull = new TaskResult<Object>() {
        // Here an exception from executor.execute reaches the caller, whereas CameraX's immediate
        // future catches and logs it.
        @Override public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
        @Override public boolean cancel(boolean mayInterrupt) { return false; }
        @Override public boolean isCancelled() { return false; }
        @Override public boolean isDone() { return true; }
        @Override public Object get() { return null; }
        @Override public Object get(long timeout, TimeUnit unit) { return null; }
    };
}
