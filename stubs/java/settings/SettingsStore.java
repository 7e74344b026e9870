// Stand-in for a library-internal key/value settings store (its library is not served).
package settings;

import java.util.HashMap;
import java.util.Map;

public class SettingsStore {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized void setValue(String key, Object value) {
        values.put(key, value);
    }
}
