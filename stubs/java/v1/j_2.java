// Stand-in for WorkManager's SettableFuture (WorkManager, not served).
package v1;

import java.util.concurrent.CompletableFuture;

public class j_2 extends CompletableFuture<Object> {
}
