// Stand-in for CameraX camera2's result listener that waits for a matching capture result
// (CameraX, not served): b = the future it completes.
package u;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

public class H_2 {
    public final Object checker;
    public CallbackToFutureAdapter.Completer<Object> completer;
    public final ListenableFuture<Object> b;

    public H_2(Object checker) {
        this.checker = checker;
        b = CallbackToFutureAdapter.getFuture(c -> {
            completer = c;
            return "waitForResult";
        });
    }
}
