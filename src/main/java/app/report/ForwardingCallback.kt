package app.report

import io.reactivex.rxjava3.functions.Consumer

/** Hands what it receives (usually an error) on to its target function. */
class ForwardingCallback(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any>, Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (target as (Any?) -> Any?).invoke(value)
    }

    /** Kind 1: the surface processor was released before a snapshot ran, so its completer fails. */
    override fun run() {
        (target as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>)
            .setException(Exception("Failed to snapshot: DefaultSurfaceProcessor released."))
    }
}
