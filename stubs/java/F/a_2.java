// Stand-in for CameraX's internal AsyncFunction (androidx.camera.core.impl.utils.futures; CameraX is not served).
package F;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
