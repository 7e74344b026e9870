package app.ads3

import io.reactivex.rxjava3.functions.Consumer

/** Hands each value to the function [target]. */
class ConsumerAdapter(val target: Any?, val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
