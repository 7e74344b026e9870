package effects

import io.reactivex.rxjava3.functions.Consumer

/** An error consumer that hands the error to the wrapped function. */
class LambdaWrapper(@JvmField val function: Any, @JvmField val kind: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        (function as (Any?) -> Any?).invoke(t)
    }
}
