// Stand-in for a CameraX lambda (CameraX is not served) that completes a completer with the value
// it is given.
package capture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CompleterConsumer {
    private final CallbackToFutureAdapter.Completer<Object> completer;

    @SuppressWarnings("unchecked")
    public CompleterConsumer(CallbackToFutureAdapter.Completer<?> completer, int kind) {
        this.completer = (CallbackToFutureAdapter.Completer<Object>) completer;
    }

    public void accept(Object result) {
        completer.set(result);
    }
}
