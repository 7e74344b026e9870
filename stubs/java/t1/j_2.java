// Stand-in for CameraX's Preview.Builder (CameraX is not served; R8 put it under this name):
// c = build.
package t1;

import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.l0_2;
import androidx.camera.core.impl.m0_2;

public class j_2 {
    public final int kind;
    public final g0_2 d = g0_2.c();

    public j_2(int kind) {
        this.kind = kind;
    }

    public B.Y_2 c() {
        return new B.Y_2(new m0_2(l0_2.a(d)));
    }
}
