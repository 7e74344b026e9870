// Stand-in for androidx.camera.core.impl.utils.futures.AsyncFunction (CameraX, not served). Its
// apply is named a() here: its implementers also implement RxJava's Function.apply.
package F;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2<I, O> {
    ListenableFuture<O> a(I input);
}
