// Stand-in for CameraX's DeferrableSurface.SurfaceClosedException (CameraX is not served).
package androidx.camera.core.impl;

public class S_2 extends Exception {
    public final T_2 surface;

    public S_2(String message, T_2 surface) {
        super(message);
        this.surface = surface;
    }
}
