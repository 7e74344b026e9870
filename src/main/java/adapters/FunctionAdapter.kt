package adapters

import io.reactivex.rxjava3.functions.Function

/**
 * Runs one of the repositories' lambdas ([target]) as an Rx mapping function; [kind] tells which
 * lambda it carries.
 */
class FunctionAdapter<T : Any, R : Any>(@JvmField val target: (Any?) -> Any?, @JvmField val kind: Int) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: T): R = target(value) as R
}
