/*
 * Receives the one result of an RxJava Single and passes it to a consumer stored as Any?, which is
 * cast when it is called. The observer is its own AtomicReference to the upstream Disposable:
 * onSubscribe stores that Disposable, each terminal event marks the reference DISPOSED before
 * calling out, and dispose cancels whatever is stored.
 */
package app.observers

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference

/**
 * Subscribes to a Single and hands its value to [successConsumer] or its error to [errorConsumer]
 * (both RxJava Consumers), once; disposing it cancels the upstream. Callers pass kind 1.
 */
@Suppress("UNCHECKED_CAST")
class CallbackObserver(val kind: Int, val successConsumer: Any?, val errorConsumer: Any?) :
    AtomicReference<Disposable>(), SingleObserver<Any>, Disposable {
    override fun onSubscribe(d: Disposable) {
        // setOnce keeps only the first Disposable; a later one is disposed instead of replacing
        // it.
        DisposableHelper.setOnce(this, d)
    }

    override fun onSuccess(value: Any) {
        // The Single has finished, so the reference is only marked DISPOSED and nothing upstream
        // is cancelled; from here on isDisposed returns true.
        lazySet(DisposableHelper.DISPOSED)
        try {
            (successConsumer as Consumer<Any?>).accept(value)
        } catch (e: Throwable) {
            // A failure in the consumer has nowhere downstream to go: fatal errors are rethrown,
            // and the others go to the global RxJavaPlugins handler.
            Exceptions.throwIfFatal(e)
            RxJavaPlugins.onError(e)
        }
    }

    override fun onError(e: Throwable) {
        lazySet(DisposableHelper.DISPOSED)
        try {
            (errorConsumer as Consumer<Throwable>).accept(e)
        } catch (inner: Throwable) {
            Exceptions.throwIfFatal(inner)
            // The Single's error and the consumer's own failure are reported together.
            RxJavaPlugins.onError(CompositeException(e, inner))
        }
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean = get() === DisposableHelper.DISPOSED
}
