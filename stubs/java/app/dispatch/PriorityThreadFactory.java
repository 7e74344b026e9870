// Stand-in for Firebase's CustomThreadFactory (not served): the priority and StrictMode thread
// policy that its threads apply before their task runs.
package app.dispatch;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
