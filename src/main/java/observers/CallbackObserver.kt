package observers

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/**
 * Single observer that hands the result or the error to the given consumers (temporary copy; the
 * owning group's version wins).
 */
class CallbackObserver(
    val kind: Int,
    onSuccess: Consumer<in Any>,
    onError: Consumer<in Throwable>
) : SingleObserver<Any>, Disposable {
    private val inner = ConsumerSingleObserver<Any>(onSuccess, onError)

    override fun onSubscribe(d: Disposable) = inner.onSubscribe(d)
    override fun onSuccess(t: Any) = inner.onSuccess(t)
    override fun onError(e: Throwable) = inner.onError(e)
    override fun dispose() = inner.dispose()
    override fun isDisposed() = inner.isDisposed
}
