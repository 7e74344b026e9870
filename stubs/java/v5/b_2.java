// Stand-in for Firebase A/B testing's AbtExperimentInfo (not served): c = its map form; a = from a
// map, d = validate a map; g = the key list.
package v5;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public static final String[] g = {"experimentId", "variantId", "triggerEvent", "experimentStartTime", "triggerTimeoutMillis", "timeToLiveMillis"};

    private final Map<String, String> values = new HashMap<>();

    public b_2(String experimentId, String variantId, String triggerEvent, Date startTime, long triggerTimeout, long timeToLive) {
        values.put("experimentId", experimentId);
        values.put("variantId", variantId);
        values.put("triggerEvent", triggerEvent);
        values.put("experimentStartTime", String.valueOf(startTime.getTime()));
        values.put("triggerTimeoutMillis", String.valueOf(triggerTimeout));
        values.put("timeToLiveMillis", String.valueOf(timeToLive));
    }

    public Map<String, String> c() {
        return new HashMap<>(values);
    }

    public static void d(Map<String, String> map) throws a_2 {
        for (String key : g) {
            if (!key.equals("triggerEvent") && !map.containsKey(key)) throw new a_2("missing " + key);
        }
    }

    public static Object a(Map<String, String> map) {
        // Returns the map unchecked, unlike the library, which validates it and builds an
        // experiment info.
        return map;
    }
}
