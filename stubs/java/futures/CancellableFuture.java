// Stand-in for a CameraX ListenableFuture (CameraX is not served).
package futures;

import java.util.concurrent.CompletableFuture;

public class CancellableFuture<T> extends CompletableFuture<T> {
}
