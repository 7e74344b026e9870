// Stand-in for CameraX's DeferrableSurface (CameraX is not served): a = its lock, b = use count,
// c = closed, e = the termination future; e(...) logs the surface counts; m, n = the counters of
// used and total surfaces.
package androidx.camera.core.impl;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

public class DeferrableSurface {
    public static final AtomicInteger m = new AtomicInteger();
    public static final AtomicInteger n = new AtomicInteger();

    public final Object a = new Object();
    public int b;
    public boolean c;
    public final CompletableFuture<Void> e = new CompletableFuture<>();

    public void e(int total, int used, String message) {
        android.util.Log.d("DeferrableSurface", message + " [total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + ")");
    }

    // f = the completer of its close future; closed, a(): closing it.
    public Object f;
    public boolean closed;

    public void a() {
        closed = true;
    }
}
