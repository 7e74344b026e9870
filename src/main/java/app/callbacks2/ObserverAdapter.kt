/*
 * Lets a plain function observe LiveData, passing each value through unchanged. Equality and hash
 * use the wrapped function, so two adapters around the same function match each other in observer
 * lookups.
 */
package app.callbacks2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    val kind: Int,
    val target: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as Function1<Any?, Any?>).invoke(p)
    }

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && target == other.getFunctionDelegate()

    override fun hashCode(): Int = target.hashCode()

    override fun getFunctionDelegate(): Function<*> = target

    /** The same observer, given the function first. */
    constructor(target: Function1<*, *>, kind: Int) : this(kind, target)
}
