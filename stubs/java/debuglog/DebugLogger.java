// Stands for Lottie's internal Logger (library internal); log() is its debug call whose text R8 dropped.
package debuglog;

import android.util.Log;

public final class DebugLogger {
    public static void log() {
    }

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
