package app.ads3

import io.reactivex.rxjava3.functions.Consumer

/** Hands each error to [handler]. */
class ErrorConsumer(val handler: (Any?) -> Unit, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) = handler(error)
}
