// Stand-in for a CameraX internal (CameraX is not served) guarded by the given lock.
package androidx.camera.core.impl;

public class d_2 {
    public final Object lock;

    public d_2(Object lock) {
        this.lock = lock;
    }
}
