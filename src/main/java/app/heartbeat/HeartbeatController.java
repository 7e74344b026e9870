/*
 * Coordinates heartbeat bookkeeping over a HeartbeatStore that storageProvider builds from the
 * context and key. tryClaimGlobal checks the store against the current time and claims it.
 * getPayload and flush hand their work to a PayloadCallable on the given executor: mode 0 builds
 * the encoded payload and mode 1 records a flush. Both skip that work while the user is locked on
 * API 24 and later, and every shown store access synchronizes on this controller, so claims,
 * payload builds and flush records never interleave.
 */
package app.heartbeat;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

import compat.UserUnlock;

import providers.Provider;

public final class HeartbeatController implements HeartbeatSource, HeartbeatObserver {
    public final Context appContext;
    public final Executor executor;
    public final Provider infoProvider;
    public final ProviderFactory storageProvider;
    public final Set supportedSdks;

    public HeartbeatController(Context context, String key, Set supportedSdks, Provider infoProvider, Executor executor) {
        super();
        // Kind 0 makes each storageProvider.get() construct a new HeartbeatStore for this context
        // and key.
        this.storageProvider = new ProviderFactory(0, context, key);
        this.supportedSdks = supportedSdks;
        this.executor = executor;
        this.infoProvider = infoProvider;
        this.appContext = context;
    }

    /**
     * Synchronized so the availability check and the claim act as one step against the
     * PayloadCallable jobs, which lock the same object.
     */
    public final synchronized HeartbeatType tryClaimGlobal() {
        long now = System.currentTimeMillis();
        HeartbeatStore store = (HeartbeatStore)this.storageProvider.get();
        if(store.isAvailable(now)) {
            store.claim();
            return HeartbeatType.GLOBAL;
        }

        return HeartbeatType.NONE;
    }

    public final Task getPayload() {
        // On API 24+ nothing is read while the user is still locked.
        boolean locked;
        if(Build.VERSION.SDK_INT >= 24) {
            locked = !UserUnlock.isUnlocked(this.appContext);
        }
        else {
            locked = false;
        }

        if(locked) {
            // A locked user gets an already-completed task holding an empty string, not a failed
            // task.
            return Tasks.forResult("");
        }

        PayloadCallable callable = new PayloadCallable(this, 0);
        return Tasks.call(this.executor, callable);
    }

    public final void flush() {
        // With no SDKs registered, nothing is recorded.
        if(this.supportedSdks.size() <= 0) {
            Tasks.forResult(null);
            return;
        }

        boolean locked;
        if(Build.VERSION.SDK_INT >= 24) {
            locked = !UserUnlock.isUnlocked(this.appContext);
        }
        else {
            locked = false;
        }

        if(locked) {
            Tasks.forResult(null);
            return;
        }

        PayloadCallable callable = new PayloadCallable(this, 1);
        Tasks.call(this.executor, callable);
    }
}
