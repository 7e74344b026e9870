// Stand-in for an ad SDK's operation queue (ad SDKs are not rebuilt): operations run one at a time.
package app.opqueue;

import java.util.ArrayDeque;

public class OperationQueue {
    public final ArrayDeque<Object> pending = new ArrayDeque<>();
    public Object current;

    public void startNext() {
        current = pending.poll();
    }
}
