// Stand-in for an R8-merged camera-view class (camera-view is not served): f = the surface
// session whose g() future completes once its surface is released.
package androidx.camera.view;

import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class a_2 {
    public static class Session {
        public final ResolvableFuture<Object> released = ResolvableFuture.create();

        public ListenableFuture<Object> g() {
            return released;
        }
    }

    public final Session f = new Session();
}
