package app.common

import io.reactivex.rxjava3.functions.Consumer

/** A consumer for results that need no handling: the value is dropped. */
class SimpleConsumer(@JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
    }
}
