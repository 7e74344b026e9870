// Stand-in for Firebase in-app messaging's Logging helper (library internal).
package fiamlog;

import android.util.Log;

public final class FiamLog {
    private FiamLog() {}

    public static void info(String message) {
        if (Log.isLoggable("FIAM.Headless", Log.INFO)) Log.i("FIAM.Headless", message);
    }

    public static void debug(String message) {
        if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) Log.d("FIAM.Headless", message);
    }
}
