// Stand-in for the datatransport Logging helper (library internal).
package transportlog;

import android.util.Log;

public final class TransportLog {
    private TransportLog() {}

    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void debug(Object arg, String name, String format) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, String.format(format, arg));
    }

    public static void error(String name, String message, Throwable e) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) Log.e(tag, message, e);
    }
}
