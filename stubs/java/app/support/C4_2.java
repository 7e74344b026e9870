// Stand-in for androidx.concurrent's CallbackToFutureAdapter (R8-named here): a = getFuture for a
// resolver; the camera control it serves is not rebuilt, so the future is complete at once.
package app.support;

import com.google.common.util.concurrent.ListenableFuture;

public final class C4_2 {
    private C4_2() {}

    public static ListenableFuture<Object> a(Object resolver) {
        return F.k_2.c(resolver);
    }
}
