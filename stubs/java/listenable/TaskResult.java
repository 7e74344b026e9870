// Stand-in for a CameraX ListenableFuture result (CameraX is not served).
package listenable;

import com.google.common.util.concurrent.ListenableFuture;

public interface TaskResult extends ListenableFuture<Object> {
}
