package app.support

import app.component.DefaultState
import app.component.NamedComponent
import app.coroutine.ExecutionContexts
import app.coroutine.ScopeFactory
import app.work2.TaskDispatcher

fun createNamedComponent(
    name: String,
    taskDispatcher: TaskDispatcher?
): NamedComponent =
    NamedComponent(
        name,
        taskDispatcher,
        DefaultState.INSTANCE,
        ScopeFactory.create(ExecutionContexts.background.plus(ScopeFactory.newJob())),
    )
