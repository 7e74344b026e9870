// Stand-in for ML Kit's shaded Preconditions (not served): f = checkState.
package v4;

public final class Y_2 {
    private Y_2() {}

    public static void f(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }
}
