package profile

import io.reactivex.rxjava3.functions.Consumer

/** Hands an error to the given handler. */
class ErrorConsumer(val handler: (Any?) -> Unit, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        handler(error)
    }
}
