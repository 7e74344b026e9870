/*
 * Suspends the producer until its channel closes, then runs block once. Block also runs when the
 * wait is cancelled or fails, and the exception is then rethrown.
 */
package app.support

import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.ProducerScope

suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    // The coroutine's own Job must be this producer scope, so calls from nested or other
    // coroutines are rejected.
    if (kotlin.coroutines.coroutineContext[Job] != this) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }

    try {
        suspendCancellableCoroutine<Unit> { cont ->
            // Channel关闭时恢复这里的挂起
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } catch (e: Throwable) {
        // 挂起被取消或出错时同样要执行block
        block()
        throw e
    }
    block()
}
