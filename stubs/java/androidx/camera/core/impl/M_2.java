// Stand-in for CameraX's CaptureConfig (CameraX is not served): b = its implementation options,
// j / i = OPTION_JPEG_QUALITY / OPTION_ROTATION.
package androidx.camera.core.impl;

public class M_2 {
    public static final c_2 j = new c_2("camerax.core.captureConfig.jpegQuality", Integer.class);
    public static final c_2 i = new c_2("camerax.core.captureConfig.rotation", Integer.class);
    public final P_2 b;

    public M_2(P_2 options) {
        this.b = options;
    }
}
