// Stand-in for Remote Config's ConfigFetchHandler (library internal; the library is not served).
// There is no backend: a fetch fails, so the app keeps its shipped defaults.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class FetchHandler {
    public final FetchMetadata metadata;

    public FetchHandler(FetchMetadata metadata) {
        this.metadata = metadata;
    }

    public Task<Object> fetchFromBackend(Task<?> cachedTask, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        return Tasks.forException(new java.io.IOException("No Remote Config backend"));
    }
}
