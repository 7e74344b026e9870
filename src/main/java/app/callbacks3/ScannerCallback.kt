/*
 * Holds an owner object and two ints so one class can act as a future resolver, a listener with
 * invoke, an Rx Action and an Rx Consumer. Each entry point casts owner to the type it expects. An
 * instance therefore only works through the interface that matches what owner holds.
 */
package app.callbacks3

import app.report.ForwardingCallback
import io.reactivex.rxjava3.functions.Action
import androidx.concurrent.futures.CallbackToFutureAdapter
import effects.FrameProcessor as SurfaceProcessor
import effects.PendingSnapshot as SnapshotRequest
import repository.DataRepository
import app.dispatch.DispatchRunnable

class ScannerCallback(
    val owner: Any?,
    val firstInt: Int,
    val secondInt: Int,
) : CallbackToFutureAdapter.Resolver<Any?>, com.applovin.exoplayer2.l.p_2.a_2<Any?>, Action, io.reactivex.rxjava3.functions.Consumer<Any> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val processor = owner as SurfaceProcessor
        // The snapshot request carries the completer, and executeSafely receives a
        // ForwardingCallback wrapping that same completer.
        val request = SnapshotRequest(firstInt, secondInt, completer)
        processor.executeSafely(DispatchRunnable(21, processor, request), ForwardingCallback(completer, 1))
        // The returned string is the debug tag that CallbackToFutureAdapter attaches to the
        // future.
        return "DefaultSurfaceProcessor#snapshot"
    }

    override fun invoke(o: Any?) {
        val listener = o as com.applovin.exoplayer2.a.b_2
        com.applovin.exoplayer2.a.a_2.l(owner as com.applovin.exoplayer2.a.b_2.a_2, firstInt, secondInt, listener)
    }

    override fun run() {
        val repository = owner as DataRepository
        // Passes both ints and the fixed tag ScannerData to the repository's pref cache.
        repository.prefCache.setCachedInt(firstInt, secondInt, "ScannerData")
    }

    /** As a Single's success consumer (kind 8): owner is the function that takes the value. */
    constructor(owner: Any?, kind: Int) : this(owner, kind, 0)

    /**
     * The two-argument constructor stores kind in firstInt and 0 in secondInt. accept ignores both
     * values and only calls owner as a one-argument function.
     */
    override fun accept(value: Any) {
        (owner as (Any?) -> Any?).invoke(value)
    }
}
