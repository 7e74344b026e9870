package app.observers

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

/**
 * An observer made of three callbacks (RxJava's LambdaObserver): each value goes to [onNext], which
 * may be a Consumer or a function, the error to [onError], completion to [onComplete].
 */
class ConsumerObserver private constructor(private val inner: LambdaObserver<Any>) : Observer<Any> by inner, Disposable by inner {
    @Suppress("UNCHECKED_CAST")
    constructor(onNext: Any, onError: Consumer<in Throwable>, onComplete: Action) : this(
        LambdaObserver<Any>(
            if (onNext is Consumer<*>) onNext as Consumer<Any> else Consumer { (onNext as (Any?) -> Any?).invoke(it) },
            onError, onComplete, Functions.emptyConsumer()
        )
    )
}
