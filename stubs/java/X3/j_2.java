// Stand-in for CameraX's ImageCapture.Builder (CameraX is not served; R8 put it under this name):
// d = its options, s = build (the capture use case holds them).
package X3;

import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.l0_2;

public class j_2 {
    public final int kind;
    public final g0_2 d = g0_2.c();

    public j_2(int kind) {
        this.kind = kind;
    }

    public B.PhotoCapture s() {
        return new B.PhotoCapture(l0_2.a(d));
    }
}
