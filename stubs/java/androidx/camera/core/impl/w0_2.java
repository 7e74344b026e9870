// Stand-in for CameraX's SessionConfig.ErrorListener (CameraX is not served): a = onError.
package androidx.camera.core.impl;

public interface w0_2 {
    void a(z0_2 sessionConfig, x0_2 error);
}
