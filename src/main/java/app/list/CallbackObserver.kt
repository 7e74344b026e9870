/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value to the
 * function. Equality and hash follow the wrapped function, so two wrappers of one function count
 * as the same observer.
 */
package app.list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun equals(other: Any?): Boolean {
        // An observer matches only if it is also a FunctionAdapter whose delegate equals this
        // function.
        if (other is Observer<*> && other is FunctionAdapter)
            return function == other.getFunctionDelegate()

        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    /** Wraps a kind-dispatching callback; [kind] names the role it was made for. */
    constructor(function: (Any?) -> Any?, kind: Int) : this({ value: Any? -> function(value); Unit })
}
