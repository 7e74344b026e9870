// Stand-in for CameraX's OpenGL utility checks (CameraX is not served).
package gl;

public final class GlChecks {
    private GlChecks() {
    }

    public static void checkInitialized(boolean expected, boolean initialized) {
        if (expected != initialized) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void checkThread(Thread glThread) {
        if (glThread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
