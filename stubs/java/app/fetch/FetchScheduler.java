// Stand-in for Firebase Remote Config's realtime stream scheduler (not served): whether a stream may
// start, its backoff metadata, the installation it speaks for and its executor.
package app.fetch;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import remoteconfig.FetchMetadata;

public class FetchScheduler {
    public final FetchMetadata metadata;
    public final Object installations;
    public final ScheduledExecutorService executor;
    public boolean enabled = true;
    public int retries = 7;

    public FetchScheduler(FetchMetadata metadata, Object installations, ScheduledExecutorService executor) {
        this.metadata = metadata;
        this.installations = installations;
        this.executor = executor;
    }

    public synchronized boolean canFetch() {
        return enabled && retries > 0;
    }

    public synchronized void scheduleRetry() {
        if (retries > 0) {
            retries--;
            executor.schedule(() -> { }, 1, TimeUnit.SECONDS);
        }
    }
}
