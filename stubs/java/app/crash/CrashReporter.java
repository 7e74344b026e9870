// Stand-in for Firebase Crashlytics' CrashlyticsCore (not served): once the app settings are loaded,
// its controller sends the cached reports on the worker and completes unsentReportsHandled. No
// crash reports are kept here, so there is nothing to send.
package app.crash;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CrashReporter {
    /** The report controller (CrashlyticsController). */
    public static class Controller {
        public void sendReports(Object settings, Executor executor) {}
    }

    /** The background worker (CrashlyticsBackgroundWorker). */
    public static class Worker {
        public final Executor executor = Executors.newSingleThreadExecutor();
    }

    public final Controller controller = new Controller();
    public final Worker worker = new Worker();
    public final TaskCompletionSource<Void> unsentReportsHandled = new TaskCompletionSource<>();
    public boolean settingsLoaded;

    public static void onSettingsLoaded(CrashReporter reporter) {
        reporter.settingsLoaded = true;
    }
}
