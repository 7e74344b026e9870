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
}
