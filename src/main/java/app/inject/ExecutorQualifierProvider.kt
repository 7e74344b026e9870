/*
 * Looks up an Executor in a ComponentContainer by qualifier and turns it into a dispatcher with
 * toDispatcher. mode picks the qualifier: 0 is blocking, 1 lightweight and 2 background, and any
 * other value, negatives included, is lite. The companion exposes one shared instance per mode, so
 * callers need not construct their own.
 */
package app.inject

import app.coroutine.toDispatcher
import app.tasks2.ComponentContainer
import component.MessagingComponent
import component.ResultCallback
import java.util.concurrent.Executor
import qualifier.BackgroundQualifier
import qualifier.BlockingQualifier
import qualifier.LightweightQualifier
import qualifier.LiteQualifier

class ExecutorQualifierProvider(
    @JvmField val mode: Int
) : ResultCallback {
    override fun create(container: ComponentContainer): Any {
        return when (mode) {
            // Each lookup is keyed by the qualifier class and the Executor class; a result that is
            // not an Executor throws ClassCastException.
            0 -> container.get(MessagingComponent(BlockingQualifier::class.java, Executor::class.java)) as Executor
            1 -> container.get(MessagingComponent(LightweightQualifier::class.java, Executor::class.java)) as Executor
            2 -> container.get(MessagingComponent(BackgroundQualifier::class.java, Executor::class.java)) as Executor
            else -> container.get(MessagingComponent(LiteQualifier::class.java, Executor::class.java)) as Executor
        }.toDispatcher()
    }

    companion object {
        @JvmField
        val blocking = ExecutorQualifierProvider(0)

        @JvmField
        val lightweight = ExecutorQualifierProvider(1)

        @JvmField
        val background = ExecutorQualifierProvider(2)

        @JvmField
        val lite = ExecutorQualifierProvider(3)
    }
}
