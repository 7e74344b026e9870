// Stand-in for OkHttp's TaskLogger (internal): task progress lines and durations.
package app.support;

import app.concurrent.TaskRunner;
import java.util.logging.Level;

public final class TaskLogging {
    private TaskLogging() {
    }

    public static void log(TaskRunner.Task task, TaskRunner.Queue queue, String message) {
        // OkHttp pads the message to 22 columns; this stub does not.
        TaskRunner.logger.log(Level.FINE, queue.name + " " + message + ": " + task.name);
    }

    /**
     * The text is not right-aligned to six characters as in OkHttp.
     */
    public static String formatDuration(long nanos) {
        if (nanos <= -999_500_000L || nanos >= 999_500_000L) {
            return ((nanos + (nanos > 0 ? 500_000_000L : -500_000_000L)) / 1_000_000_000L) + " s ";
        }
        if (nanos <= -999_500L || nanos >= 999_500L) {
            return ((nanos + (nanos > 0 ? 500_000L : -500_000L)) / 1_000_000L) + " ms";
        }
        return ((nanos + (nanos > 0 ? 500L : -500L)) / 1_000L) + " µs";
    }
}
