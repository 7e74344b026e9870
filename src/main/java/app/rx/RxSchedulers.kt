package app.rx

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * RxJava's shared default callbacks under the names the app's callers use: the consumer that
 * ignores a value, the handler of errors nobody handles, and the action that does nothing.
 */
object RxSchedulers {
    @JvmField val mainScheduler: Consumer<Any> = Functions.emptyConsumer()
    @JvmField val errorConsumer: Consumer<in Throwable> = Functions.ON_ERROR_MISSING
    @JvmField val defaultErrorHandler: Consumer<in Throwable> = Functions.ON_ERROR_MISSING
    @JvmField val completeAction: Action = Functions.EMPTY_ACTION
    @JvmField val emptyAction: Action = Functions.EMPTY_ACTION
}
