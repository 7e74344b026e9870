package observers

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicReference

/**
 * Temporary minimal version (the owning group writes the full one): a single's observer that hands
 * the value or the error to its consumers and can be disposed.
 */
class CallbackObserver(val kind: Int, val onSuccess: Any, val onError: Any) :
    AtomicReference<Disposable>(), SingleObserver<Any>, Disposable {
    override fun onSubscribe(d: Disposable) { set(d) }
    override fun onSuccess(value: Any) = deliver(onSuccess, value)
    override fun onError(e: Throwable) = deliver(onError, e)
    override fun dispose() { getAndSet(null)?.dispose() }
    @Suppress("UNCHECKED_CAST")
    private fun deliver(to: Any, value: Any) {
        if (to is Consumer<*>) (to as Consumer<Any>).accept(value) else (to as (Any?) -> Any?).invoke(value)
    }
    override fun isDisposed(): Boolean = get() == null
}
