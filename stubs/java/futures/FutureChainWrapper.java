// Stand-in for CameraX's FutureChain (androidx.camera.core.impl.utils.futures; CameraX is not
// served): from(future) wraps a future.
package futures;

import com.google.common.util.concurrent.ListenableFuture;
import listenable.TaskResult;

public final class FutureChainWrapper {
    private FutureChainWrapper() {}

    public static TaskResult from(ListenableFuture<?> future) {
        return FutureUtils.nonCancellable(future);
    }
}
