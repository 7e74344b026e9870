// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served): the activated and fetched
// config caches and the executor they are read on.
package app.config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RemoteSettings {
    public static class Cache {
        private Object value;

        public synchronized Task<Object> read() {
            return Tasks.forResult(value);
        }

        public synchronized void write(Object value) {
            this.value = value;
        }
    }

    public final Cache primaryCache = new Cache();
    public final Cache secondaryCache = new Cache();
    public final Executor executor = Executors.newSingleThreadExecutor();
}
