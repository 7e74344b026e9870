// Stand-in for ML Kit's direct executor (ML Kit internal, not served): runs the task at once.
package i7;

import java.util.concurrent.Executor;

public enum n_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
