// Stand-in for appcompat's serial executor (R8-named): c = schedule the next queued task.
package g;

import java.util.ArrayDeque;

public class E_2 {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public synchronized void c() {
        Runnable next = queue.poll();
        if (next != null) next.run();
    }
}
