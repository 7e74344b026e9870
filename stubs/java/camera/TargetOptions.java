// Stand-in for CameraX's TargetConfig options (CameraX is not served).
package camera;

import androidx.camera.core.impl.c_2;

public final class TargetOptions {
    private TargetOptions() {
    }

    public static final c_2 TARGET_CLASS = new c_2("camerax.core.target.class", Class.class);
    public static final c_2 TARGET_NAME = new c_2("camerax.core.target.name", String.class);
}
