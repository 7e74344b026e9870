// Stand-in for Remote Config's ConfigMetadataClient (library internal; the library is not served):
// the fetch status preferences and the backoff state.
package remoteconfig;

import android.content.SharedPreferences;
import java.util.Date;

public class FetchMetadata {
    public static final Date NO_BACKOFF = new Date(-1L);
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void recordThrottled() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    public void recordFailure() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void setBackoff(int numFailedStreams, Date backoffEndTime) {
        synchronized (lock) {
            preferences.edit().putInt("num_failed_realtime_streams", numFailedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime()).apply();
        }
    }

    public static class BackoffInfo {
        public final int numFailedStreams;
        public final Date backoffEndTime;

        public BackoffInfo(int numFailedStreams, Date backoffEndTime) {
            this.numFailedStreams = numFailedStreams;
            this.backoffEndTime = backoffEndTime;
        }
    }

    public BackoffInfo getBackoffInfo() {
        synchronized (lock) {
            return new BackoffInfo(preferences.getInt("num_failed_realtime_streams", 0),
                    new Date(preferences.getLong("realtime_backoff_end_time_in_millis", -1L)));
        }
    }
}
