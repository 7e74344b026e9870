// Stand-in for Firebase Crashlytics' crash-time send task (not served): the controller it sends for.
package crashreport;

public class ReportTask {
    public final ReportController controller;

    public ReportTask(ReportController controller) {
        this.controller = controller;
    }
}
