// Stand-in for Firebase In-App Messaging's Logging (FIAM internals are not served).
package app.support;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void info(String message) {
        Log.i("FIAM.Headless", message);
    }
}
