// Stand-in for androidx.camera.camera2.internal.CaptureSession (CameraX, not served; the camera
// device is not rebuilt): a = lock, d = session opener (u() stops it), i = state, f = session
// config, d() = finish close, l(config) = issue the repeating request.
package u;

public class a0_2 {
    public final Object a = new Object();
    public final Opener d = new Opener();
    public Y_2 i = Y_2.UNINITIALIZED;
    public Object f;

    public void d() {
        i = Y_2.RELEASED;
    }

    public int l(Object config) {
        f = config;
        return -1;
    }

    public static class Opener {
        public boolean u() {
            return false;
        }
    }
}
