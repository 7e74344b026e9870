// Stand-in for the completer CameraX's capture pipeline hands to its resolvers (CameraX is not
// served): completes its future once.
package app.futures;

import java.util.concurrent.CompletableFuture;

public class CaptureRequest2 {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable t) {
        return future.completeExceptionally(t);
    }
}
