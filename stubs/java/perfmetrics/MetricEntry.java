// Stand-in for a Firebase Performance metric (not served): snapshot() gives its current values.
package perfmetrics;

import java.util.HashMap;
import java.util.Map;

public class MetricEntry {
    private final Map<String, Long> values = new HashMap<>();

    public Object snapshot() {
        return new HashMap<>(values);
    }
}
