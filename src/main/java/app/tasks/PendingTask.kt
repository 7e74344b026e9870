package app.tasks

/** Work that has started and can still be cancelled. */
interface PendingTask {
    fun cancel()
}
