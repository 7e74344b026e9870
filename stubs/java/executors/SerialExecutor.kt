// Stand-in for CameraX's SequentialExecutor (camera-core internal, not served): runs tasks in order.
package executors

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(private val delegate: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(Runnable {
            try {
                command.run()
            } finally {
                next()
            }
        })
        if (active == null) next()
    }

    @Synchronized
    private fun next() {
        active = tasks.poll()
        active?.let { delegate.execute(it) }
    }
}
