package app.util

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/** Hands an Rx value to the wrapped function, as a mapping step or as a consumer. */
class FunctionAdapter(@JvmField val function: (Any?) -> Any?, @JvmField val kind: Int) : Function<Any, Any>, Consumer<Any> {
    override fun apply(t: Any): Any = function.invoke(t)!!

    override fun accept(t: Any) {
        function.invoke(t)
    }
}
