// Stand-in for androidx.camera.core.impl.utils.futures.ImmediateFuture (CameraX, not served):
// e = the future already completed with false.
package F;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

public final class m_2 {
    private m_2() {}

    public static final ListenableFuture<Object> e =
            CallbackToFutureAdapter.getFuture(completer -> completer.set(Boolean.FALSE));
}
