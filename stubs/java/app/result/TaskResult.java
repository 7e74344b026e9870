// Stand-in for CameraX's ListenableFuture results (CameraX is not served).
package app.result;

import com.google.common.util.concurrent.ListenableFuture;

public interface TaskResult<V> extends ListenableFuture<V> {
}
