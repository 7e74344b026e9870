// Stand-in for a CameraX init lambda (CameraX is not served): hands the runtime on as the result
// of the init step.
package dispatchers;

import com.google.common.util.concurrent.ListenableFuture;

public class CallbackDispatcher {
    private final Object runtime;

    public CallbackDispatcher(Object runtime, int kind) {
        this.runtime = runtime;
    }

    public ListenableFuture<Object> invoke(Object input) {
        return new futures.ImmediateResult(runtime, 0);
    }
}
