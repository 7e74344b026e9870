// Stand-in for the Facebook SDK's CrashShieldHandler (not served): an object whose code has
// thrown is marked crashing, and later calls into it are skipped.
package app.crash;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShield {
    private static final Set<Object> crashing = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isCrashing(Object target) {
        return crashing.contains(target);
    }

    public static void handle(Object target, Throwable error) {
        if (target != null) crashing.add(target);
    }

    // The same handler under the names other callers use: isDisabled = isObjectCrashing, handleThrowable = handle.
    public static boolean isDisabled(Object target) {
        return isCrashing(target);
    }

    public static void handleThrowable(Object target, Throwable error) {
        handle(target, error);
    }
}
