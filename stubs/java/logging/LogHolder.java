// Stands for Koin's global logger holder (Koin 1.x, not served).
package logging;

import android.util.Log;

public final class LogHolder {
    public static final Logger logger = new Logger();

    public static final class Logger {
        public void debug(String message) {
            Log.d("[Koin]", message);
        }
    }
}
