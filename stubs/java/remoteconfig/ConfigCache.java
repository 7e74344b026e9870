// Stand-in for Remote Config's ConfigCacheClient (library internal): the cached container task.
package remoteconfig;

import com.google.android.gms.tasks.Task;

public class ConfigCache {
    public Task<?> cachedTask;
}
