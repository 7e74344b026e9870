// Stand-in (temporary copy; the work2 group owns it) for CameraX's DeferrableSurface (camera-core
// internal, not served): a() closes it.
package androidx.camera.core.impl;

public class DeferrableSurface {
    public boolean closed;

    public void a() {
        closed = true;
    }
}
