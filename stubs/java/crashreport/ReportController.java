// Stand-in for Firebase Crashlytics' CrashlyticsController (not served): no reports are kept, so
// pending tasks and report sending complete at once.
package crashreport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ReportController {
    public static class ReportingCoordinator {
        public Task<Void> sendReports(String sessionId, Executor executor) {
            return Tasks.forResult(null);
        }
    }

    public static class BackgroundWorker {
        public final Executor executor = Executors.newSingleThreadExecutor();
    }

    public final ReportingCoordinator reportingCoordinator = new ReportingCoordinator();
    public final BackgroundWorker backgroundWorker = new BackgroundWorker();

    public static Task<Void> runPendingTasks(ReportController controller) {
        return Tasks.forResult(null);
    }
}
