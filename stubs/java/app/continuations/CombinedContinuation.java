// Stand-in for Firebase Remote Config's activate continuation (not served): once both caches are
// read, a fetched config newer than the activated one is activated.
package app.continuations;

import app.config.RemoteSettings;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;

public class CombinedContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final RemoteSettings settings;
    private final Task<Object> primary;
    private final Task<Object> secondary;
    private final int kind;

    public CombinedContinuation(RemoteSettings settings, Task<Object> primary, Task<Object> secondary, int kind) {
        this.settings = settings;
        this.primary = primary;
        this.secondary = secondary;
        this.kind = kind;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> task) {
        if (!secondary.isSuccessful() || secondary.getResult() == null) {
            return Tasks.forResult(false);
        }
        if (primary.isSuccessful() && secondary.getResult().equals(primary.getResult())) {
            return Tasks.forResult(false);
        }
        settings.primaryCache.write(secondary.getResult());
        return Tasks.forResult(true);
    }
}
