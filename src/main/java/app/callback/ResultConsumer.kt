package app.callback

import io.reactivex.rxjava3.functions.Consumer

/** Hands each result to [handler]. */
class ResultConsumer(val handler: (Any?) -> Unit, val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) = handler(result)
}
