// Stand-in for CameraX's DeferrableSurface (CameraX is not served): a = its lock, d = the
// termination completer.
package androidx.camera.core.impl;

public class T_2 {
    public final Object a = new Object();
    public Object d;
}
