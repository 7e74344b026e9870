// Stand-in for the Facebook SDK's FacebookSdk (not served); c() = isInitialized (never, here).
package A2;

public final class X_2 {
    private X_2() {
    }

    public static boolean c() {
        return false;
    }
}
