// Stand-in for CameraX's Futures.CallbackListener (CameraX is not served): runs when the future
// completes and hands its outcome to the callback.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class ListenerRunnable implements Runnable {
    private final Future<?> future;
    private final F.c_2<Object> callback;

    @SuppressWarnings("unchecked")
    public ListenerRunnable(int kind, Future<?> future, F.c_2<?> callback) {
        this.future = future;
        this.callback = (F.c_2<Object>) callback;
    }

    @Override
    public void run() {
        try {
            callback.onSuccess(future.get());
        } catch (ExecutionException e) {
            callback.s(e.getCause());
        } catch (Exception e) {
            callback.s(e);
        }
    }
}
