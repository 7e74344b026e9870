// Stand-in for Glide's ActiveResources thread factory (library internal, package-private in Glide):
// makes the background thread that reports released resources.
package W1;

import java.util.concurrent.ThreadFactory;

public class a_2 implements ThreadFactory {
    public a_2(int kind) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "glide-active-resources");
        thread.setPriority(Thread.MIN_PRIORITY + 1);
        thread.setDaemon(true);
        return thread;
    }
}
