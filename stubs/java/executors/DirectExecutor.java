// Stand-in for CameraX's direct executor: runs each task at once on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class DirectExecutor {
    private static final Executor INSTANCE = Runnable::run;

    public static Executor get() {
        return INSTANCE;
    }
}
