package consumer

import io.reactivex.rxjava3.functions.Consumer

/** A result consumer that hands the value to the wrapped function. */
class SuccessConsumer(@JvmField val function: (Any?) -> Any?, @JvmField val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
