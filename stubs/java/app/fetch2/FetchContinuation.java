// Stand-in for Firebase Remote Config's realtime stream start (not served): once the installation
// id and token are known the stream would open; here their failure is passed on, else the token.
package app.fetch2;

import app.fetch.FetchScheduler;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;

public class FetchContinuation implements Continuation<List<Task<?>>, Task<Object>> {
    private final FetchScheduler scheduler;
    private final Task<?> idTask;
    private final Task<?> tokenTask;
    private final int kind;

    public FetchContinuation(FetchScheduler scheduler, Task<?> idTask, Task<?> tokenTask, int kind) {
        this.scheduler = scheduler;
        this.idTask = idTask;
        this.tokenTask = tokenTask;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> task) {
        if (!idTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("Firebase Installations failed to get installation ID.", idTask.getException()));
        }
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("Firebase Installations failed to get installation auth token.", tokenTask.getException()));
        }
        return Tasks.forResult(tokenTask.getResult());
    }
}
