// Stand-in for Firebase Messaging's wake-lock holder (not served): b = complete the wakeful intent.
package x6;

import android.content.Intent;

public final class v_2 {
    private v_2() {}

    public static void b(Intent intent) {
    }
}
