// Stands for a library's precondition helpers (temporary copy; the owning group's version wins).
package support;

public final class Checks {
    public static void checkState(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
