// Stand-in for OkHttp's TaskRunner (its runTask is private): tasks that are due, the backend that
// runs them and its logger.
package app.concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());

    public static class Backend {
        public final Executor executor;

        public Backend(Executor executor) {
            this.executor = executor;
        }
    }

    public static class Queue {
        public final TaskRunner runner;
        public final String name;

        public Queue(TaskRunner runner, String name) {
            this.runner = runner;
            this.name = name;
        }
    }

    public static class Task {
        public final String name;
        public final Runnable body;
        public Queue queue;

        public Task(String name, Runnable body) {
            this.name = name;
            this.body = body;
        }
    }

    public final Backend backend;
    private final ArrayDeque<Task> ready = new ArrayDeque<>();

    public TaskRunner(Backend backend) {
        this.backend = backend;
    }

    public synchronized void schedule(Task task) {
        ready.add(task);
    }

    public synchronized Task awaitTaskToRun() {
        // Never waits; OkHttp's version blocks until a queued task is due.
        return ready.poll();
    }

    public static void runTask(TaskRunner runner, Task task) {
        // Only runs the body; OkHttp also renames the thread and reschedules.
        task.body.run();
    }
}
