/*
 * Supplies coroutine dispatchers built from executors held in a container. Each instance's index
 * picks which qualifier key is looked up, and the Executor found under it is wrapped with
 * asCoroutineDispatcher. The companion keeps one shared instance for each index from 0 to 3.
 */
package app.di

import I3.n_2
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import z5.d_2
import z5.r_2

class ExecutorComponentRegistrar(val index: Int) : d_2 {
    // Looks up the executor registered under the qualifier for this index and wraps it
    override fun v(container: n_2): Any {
        return when (index) {
            0 -> (container.b(r_2(y5.a_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> (container.b(r_2(y5.c_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> (container.b(r_2(y5.b_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (container.b(r_2(y5.d_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }

    companion object {
        val backgroundExecutor = ExecutorComponentRegistrar(0)
        val blockingExecutor = ExecutorComponentRegistrar(1)
        val lightweightExecutor = ExecutorComponentRegistrar(2)
        val uiExecutor = ExecutorComponentRegistrar(3)
    }
}
