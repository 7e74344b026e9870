package dispatch

import io.reactivex.rxjava3.functions.Consumer

/** Hands what a stream delivers (a value or an error) to the app's callback it wraps. */
class ConsumerDispatcher(@JvmField val target: (Any?) -> Any?, @JvmField val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        target(value)
    }
}
