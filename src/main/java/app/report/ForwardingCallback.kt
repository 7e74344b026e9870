package app.report

import io.reactivex.rxjava3.functions.Consumer

/** Hands what it receives (usually an error) on to its target function. */
class ForwardingCallback(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
