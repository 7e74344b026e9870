// Stand-in for gRPC's ClientCalls.ThreadlessExecutor (library internal): runs queued tasks on the
// thread that drains it.
package stub;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class InlineExecutor implements Executor {
    private final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

    @Override public void execute(Runnable task) {
        queue.add(task);
    }

    public void waitAndDrain() throws InterruptedException {
        Runnable task = queue.take();
        while (task != null) {
            task.run();
            task = queue.poll();
        }
    }

    public void shutdown() {}
}
