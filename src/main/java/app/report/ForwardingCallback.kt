package app.report

import io.reactivex.rxjava3.functions.Consumer

/**
 * Temporary minimal version (the owning group writes the full one): hands each value to [target].
 */
class ForwardingCallback(val target: Any?, val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
