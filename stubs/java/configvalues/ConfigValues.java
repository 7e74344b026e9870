// Stand-in for Remote Config's set of values (the library is not served): a JSON object of
// key -> value.
package configvalues;

import org.json.JSONObject;

public class ConfigValues {
    private final JSONObject configs;

    private ConfigValues(JSONObject configs) {
        this.configs = configs;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private JSONObject configs = new JSONObject();

        public JSONObject getConfigs() {
            return configs;
        }

        public void setConfigs(JSONObject configs) {
            this.configs = configs;
        }

        public ConfigValues build() {
            return new ConfigValues(configs);
        }
    }
}
