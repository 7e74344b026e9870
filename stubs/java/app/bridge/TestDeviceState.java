// Stand-in for Firebase In-App Messaging's TestDeviceHelper (FIAM internals are not served): whether this
// device is a test device or a fresh install, and the preferences that keep those flags.
package app.bridge;

import java.util.HashMap;
import java.util.Map;

public class TestDeviceState {
    public boolean isTestDevice;
    public boolean isFreshInstall = true;
    public int checkCount;
    public final Prefs prefs = new Prefs();

    public static class Prefs {
        public final Map<String, Boolean> values = new HashMap<>();

        public void putBoolean(String key, boolean value) {
            values.put(key, value);
        }
    }
}
