// Stand-in for Firebase in-app messaging display's Logging helper (library internal).
package messagelog;

import android.util.Log;

public final class MessageLog {
    private MessageLog() {}

    public static void debug(String message) {
        if (Log.isLoggable("FIAM.Display", Log.DEBUG)) Log.d("FIAM.Display", message);
    }
}
