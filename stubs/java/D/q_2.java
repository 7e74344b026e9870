// Stand-in for androidx.camera.core.Logger (CameraX, not served): logs to android.util.Log.
package D;

import android.util.Log;

public final class q_2 {
    private q_2() {}

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
