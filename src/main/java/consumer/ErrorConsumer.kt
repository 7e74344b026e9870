package consumer

import io.reactivex.rxjava3.functions.Consumer

/** An error consumer that hands the error to the wrapped function. */
class ErrorConsumer(@JvmField val function: (Any?) -> Any?, @JvmField val kind: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        function.invoke(t)
    }
}
