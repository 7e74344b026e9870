package app.rx

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** Shared Rx helpers: an error consumer that hands errors to RxJavaPlugins. */
object RxSchedulers {
    @JvmField
    val errorConsumer: Consumer<Throwable> = Consumer { RxJavaPlugins.onError(it) }
}
