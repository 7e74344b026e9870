// Stand-in for retrofit2's private CompletableFutureCallAdapterFactory.CallCancelCompletableFuture:
// a CompletableFuture that cancels its call when cancelled.
package Gc;

import java.util.concurrent.CompletableFuture;
import retrofit2.Call;

public final class i_2<T> extends CompletableFuture<T> {
    private final Call<?> call;

    public i_2(Call<?> call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
