/*
 * Races a source future against a scheduled timer inside a CallbackToFutureAdapter: whichever
 * completes the completer first decides the result, and later set calls are ignored.
 */
package app.timing

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

// Completes with the source future's value, or with false when timeoutMs passes first.
class TimeoutResolver(
    private val source: ListenableFuture<Any?>,
    private val scheduler: ScheduledExecutorService,
    private val timeoutMs: Long,
    private val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        source.addListener({
            try {
                // The listener runs once the source is done, so get returns without blocking.
                completer.set(source.get())
            } catch (e: Exception) {
                completer.setException(e)
            }
        }, Runnable::run)
        // If the timer fires first, the result is false even though the source may finish later.
        val timeout = scheduler.schedule({ completer.set(false) }, timeoutMs, TimeUnit.MILLISECONDS)
        // Cancelling the adapter's future also cancels the pending timer.
        completer.addCancellationListener({ timeout.cancel(true) }, Runnable::run)
        // The returned string serves only as the adapter future's debug label.
        return "TimeoutResolver"
    }
}
