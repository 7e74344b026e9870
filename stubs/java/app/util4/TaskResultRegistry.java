// Stand-in for androidx.core's FontRequestWorker statics (package-private in the served library):
// lock = LOCK, pending = PENDING_REPLIES, the listeners waiting for each font request key.
package app.util4;

import java.util.ArrayList;
import java.util.HashMap;

public final class TaskResultRegistry {
    public static final Object lock = new Object();
    public static final HashMap<String, ArrayList<Object>> pending = new HashMap<>();

    private TaskResultRegistry() {
    }
}
