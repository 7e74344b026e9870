package wrappers

import io.reactivex.rxjava3.functions.Consumer

/** A value consumer that hands the value to the wrapped function. */
class ConsumerWrapper(@JvmField val function: Any, @JvmField val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        (function as (Any?) -> Any?).invoke(t)
    }
}
