// Stand-in for a library-internal metric collector (its library is not served): keeps the
// latest value of each metric.
package metrics;

import java.util.HashMap;
import java.util.Map;

public class MetricCollector {
    public final Map<String, Long> values = new HashMap<>();

    public synchronized void record(String name, long value) {
        values.put(name, value);
    }
}
