// Stand-ins for datatransport's scheduler pieces built from the component container (not served).
package app.tasks

open class TaskQueue

open class TaskStore

interface TaskSource

class TaskCoordinator(val queue: TaskQueue, val store: TaskStore)
