package app.coroutines

import kotlinx.coroutines.CancellableContinuation

/** A suspended call waiting for a task's result. */
typealias PendingContinuation<T> = CancellableContinuation<T>
