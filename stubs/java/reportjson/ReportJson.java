// Stand-in for Crashlytics' report JSON encoder (not served); encodes through Gson.
package reportjson;

import com.google.gson.Gson;
import reportmodel.CrashReport;

public final class ReportJson {
    public static final ReportJson encoder = new ReportJson();
    private final Gson gson = new Gson();

    public String encode(CrashReport report) {
        return gson.toJson(report);
    }
}
