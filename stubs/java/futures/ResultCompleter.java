// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer (not on the build): completes
// its future once.
package futures;

import java.util.concurrent.CompletableFuture;

public class ResultCompleter<T> {
    public final CompletableFuture<T> future = new CompletableFuture<>();

    public boolean set(T value) {
        return future.complete(value);
    }
}
