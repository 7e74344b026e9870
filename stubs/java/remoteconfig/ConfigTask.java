// Stand-in for Remote Config's task that applies the fetch settings (the library is not
// served). Values come only from the shipped defaults, so there is nothing to apply.
package remoteconfig;

import app.support.FeatureFlags;
import config.ConfigSettingsBuilder;
import java.util.concurrent.Callable;

public class ConfigTask implements Callable<Void> {
    public ConfigTask(int kind, FeatureFlags flags, ConfigSettingsBuilder settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
