// Stand-in for a library's Preconditions helper (library internal).
package support;

public final class Checks {
    private Checks() {}

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) throw new NullPointerException(name);
        return value;
    }

    public static void checkState(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }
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
