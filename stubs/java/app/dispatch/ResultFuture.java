// Stand-in for the library's settable future (Firebase/CameraX internal; not served): completed
// once with a value or an exception.
package app.dispatch;

import java.util.concurrent.CompletableFuture;

public class ResultFuture<V> extends CompletableFuture<V> {
    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
