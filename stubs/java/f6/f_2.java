// Stand-in for Firebase in-app messaging's Logging (not served): a = logd.
package f6;

import android.util.Log;

public final class f_2 {
    private f_2() {}

    public static void a(String message) {
        Log.d("FIAM.Display", message);
    }
}
