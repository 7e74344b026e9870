// Stand-in for Remote Config's ConfigContainer (library internal): a set of config values.
package remoteconfig;

import java.util.Map;

public class ConfigSnapshot {
    public final Map<String, String> values;

    public ConfigSnapshot(Map<String, String> values) {
        this.values = values;
    }
}
