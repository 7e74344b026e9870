/*
 * Builds a NamedComponent with the default state and its own IO coroutine scope; the SupervisorJob
 * stops one failing child coroutine from cancelling its siblings.
 */
package app.support

import app.component.DefaultState
import app.component.NamedComponent
import app.work2.TaskDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun createNamedComponent(
    name: String,
    taskDispatcher: TaskDispatcher?
): NamedComponent =
    NamedComponent(
        name,
        taskDispatcher,
        DefaultState.INSTANCE,
        CoroutineScope(Dispatchers.IO.plus(SupervisorJob())),
    )
