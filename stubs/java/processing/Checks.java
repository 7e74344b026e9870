// Stand-in for CameraX's Preconditions (CameraX is not served).
package processing;

public final class Checks {
    private Checks() {}

    public static void verifyState(boolean state, String message) {
        if (!state) throw new IllegalStateException(message);
    }

    public static <T> T verifyNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
