// Stand-in for an R8-merged Google Play services / ML Kit internal (not served): the app-set ID client
// (getAppSetIdInfo, never available here) and the ML Kit event logger (N = log an error event).
package o4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e_2 {
    public Task<Object> getAppSetIdInfo() {
        return Tasks.forException(new Exception("App set ID is not available."));
    }

    public void N(v4.k7_2 errorCode, v4.E5_2 event) {
    }
}
