package app.rx

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

/** An observable's observer built from its value consumer, error consumer and completion action. */
@Suppress("UNCHECKED_CAST")
class ConsumerObserver private constructor(observer: LambdaObserver<Any>) :
    Observer<Any> by observer, Disposable by observer {
    constructor(onNext: Any, onError: Any, onComplete: Action) : this(
        LambdaObserver(onNext as Consumer<in Any>, onError as Consumer<in Throwable>, onComplete, Functions.emptyConsumer())
    )
}
