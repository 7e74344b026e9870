// Stand-in for CameraX's CameraXExecutors (CameraX is not served).
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorProvider {
    private static final Executor IO = Executors.newCachedThreadPool();

    private ExecutorProvider() {}

    public static Executor ioExecutor() {
        return IO;
    }
}
