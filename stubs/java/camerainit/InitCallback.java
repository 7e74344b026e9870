// Stand-in for ProcessCameraProvider's init FutureCallback (CameraX is not served): completes the
// completer with the outcome of the init future.
package camerainit;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class InitCallback implements F.c_2<Object> {
    private final CallbackToFutureAdapter.Completer<Object> completer;
    private final Object runtime;

    @SuppressWarnings("unchecked")
    public InitCallback(int kind, CallbackToFutureAdapter.Completer<?> completer, Object runtime) {
        this.completer = (CallbackToFutureAdapter.Completer<Object>) completer;
        this.runtime = runtime;
    }

    @Override
    public void onSuccess(Object result) {
        completer.set(runtime);
    }

    @Override
    public void s(Throwable t) {
        completer.setException(t);
    }
}
