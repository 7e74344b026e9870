// Stand-in for Remote Config's store of default values (the library is not served).
package configvalues;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigStore {
    private volatile ConfigValues values;

    public Task<ConfigValues> put(ConfigValues values) {
        this.values = values;
        return Tasks.forResult(values);
    }

    public ConfigValues get() {
        return values;
    }
}
