package app.observers

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/** Kind 1: a single's observer that hands its value or its error to the given consumers, and can be disposed. */
class CallbackObserver(@JvmField val kind: Int, onSuccess: Consumer<in Any>, onError: Consumer<in Throwable>) :
    SingleObserver<Any>, Disposable {
    private val observer = ConsumerSingleObserver<Any>(onSuccess, onError)

    override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)

    override fun onSuccess(t: Any) = observer.onSuccess(t)

    override fun onError(e: Throwable) = observer.onError(e)

    override fun dispose() = observer.dispose()

    override fun isDisposed(): Boolean = observer.isDisposed
}
