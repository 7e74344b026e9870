// Stand-in for CameraX's DeferrableSurface (CameraX is not served): a = its lock, f = the
// completer of its close future.
package androidx.camera.core.impl;

public class DeferrableSurface {
    public final Object a = new Object();
    public Object f;
}
