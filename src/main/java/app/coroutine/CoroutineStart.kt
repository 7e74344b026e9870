/*
 * Chooses how a suspend block is started against its completion continuation: through
 * resumeCancellable, dispatched with a plain resume, run at once in the caller's thread, or not at
 * all. The two invoke overloads make the same four-way split, one for a plain block and one for a
 * block with a receiver. LAZY does nothing here, so whoever holds the completion must start the
 * block later.
 */
package app.coroutine

import app.dispatch.restoreThreadContext
import app.dispatch.resumeCancellable
import app.dispatch.updateThreadContext
import app.intrinsics.startCoroutineCancellable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

enum class CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    /**
     * True only for LAZY, the one mode under which invoke leaves the block unstarted.
     */
    val isLazy: Boolean
        get() = this === LAZY

    @Suppress("UNCHECKED_CAST")
    operator fun <T> invoke(block: suspend () -> T, completion: Continuation<T>) {
        when (this) {
            CoroutineStart.DEFAULT -> try {
                // The coroutine is created without interception and then wrapped by the context's
                // interceptor, so this call gets the intercepted continuation rather than the raw
                // one.
                resumeCancellable(block.createCoroutineUnintercepted(completion).intercepted(), Unit, null)
            } catch (e: Throwable) {
                // A failure while starting is reported to the completion and is still rethrown to
                // the caller.
                completion.resumeWithException(e)
                throw e
            }
            // Builds the same intercepted continuation as DEFAULT but starts it with a plain
            // resume, with no catch around it.
            CoroutineStart.ATOMIC -> block.createCoroutineUnintercepted(completion).intercepted().resume(Unit)
            CoroutineStart.UNDISPATCHED -> {
                // Runs the block in the caller's thread until its first suspension.
                val value = try {
                    val context = completion.context
                    // Thread context elements stay installed only for the synchronous part of the
                    // run, and the finally restores them even when the block throws.
                    val oldValue = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(completion)
                    } finally {
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    completion.resumeWithException(e)
                    return
                }
                // The start call returns either the block's result or COROUTINE_SUSPENDED. Only a
                // direct result is passed on here, because a suspended block resumes the
                // completion itself later.
                if (value !== COROUTINE_SUSPENDED) {
                    completion.resume(value as T)
                }
            }
            CoroutineStart.LAZY -> Unit // will start lazily
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <R, T> invoke(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        when (this) {
            // The receiver overload hands the cancellable start to startCoroutineCancellable and
            // has no catch of its own.
            CoroutineStart.DEFAULT -> block.startCoroutineCancellable(receiver, completion)
            CoroutineStart.ATOMIC -> block.createCoroutineUnintercepted(receiver, completion).intercepted().resume(Unit)
            CoroutineStart.UNDISPATCHED -> {
                // Runs the block in the caller's thread until its first suspension.
                val value = try {
                    val context = completion.context
                    val oldValue = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(receiver, completion)
                    } finally {
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    completion.resumeWithException(e)
                    return
                }
                if (value !== COROUTINE_SUSPENDED) {
                    completion.resume(value as T)
                }
            }
            CoroutineStart.LAZY -> Unit // will start lazily
        }
    }
}
