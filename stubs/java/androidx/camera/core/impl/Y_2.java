// Stand-in for CameraX's ImageOutputConfig validation (CameraX is not served): b = validateConfig,
// which refuses a target rotation outside 0..3.
package androidx.camera.core.impl;

public final class Y_2 {
    private Y_2() {}

    public static void b(P_2 config) {
        Object rotation = config.b0(Z_2.q0, null);
        if (rotation instanceof Integer && ((Integer) rotation < 0 || (Integer) rotation > 3)) {
            throw new IllegalArgumentException("Invalid target rotation: " + rotation);
        }
    }
}
