// Stand-in for Firebase in-app messaging's Logging helper under its R8 name (library internal):
// a = logd, b = logi.
package app.support;

import android.util.Log;

public final class y6_2 {
    private y6_2() {}

    public static void a(String message) {
        if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) Log.d("FIAM.Headless", message);
    }

    public static void b(String message) {
        if (Log.isLoggable("FIAM.Headless", Log.INFO)) Log.i("FIAM.Headless", message);
    }
}
