// Stand-in for CameraX's Preconditions (CameraX is not served).
package v4;

public final class Checks {
    public static void checkState(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }
}
