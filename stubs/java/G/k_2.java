// Stand-in for CameraX's TargetConfig (CameraX is not served): its option keys
// (b0 = target name, c0 = target class).
package G;

import androidx.camera.core.impl.c_2;

public interface k_2 {
    c_2 b0 = new c_2("camerax.core.target.name", String.class);
    c_2 c0 = new c_2("camerax.core.target.class", Class.class);
}
