// Stand-in for CameraX's Logger (camera-core internal, not served): warn = w.
package common;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
