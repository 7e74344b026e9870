// Stand-in for Remote Config's settings (the library is not served). No fetch is made here, so
// the interval is only kept.
package config;

public class ConfigSettingsBuilder {
    private long minimumFetchIntervalInSeconds;

    public ConfigSettingsBuilder() {
    }

    public ConfigSettingsBuilder(ConfigSettingsBuilder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public void setMinimumFetchIntervalInSeconds(long seconds) {
        this.minimumFetchIntervalInSeconds = seconds;
    }
}
