package app.ads3

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands the error of a request to the callback held in `target` (kind 29: a view model's
 * result callback).
 */
class AdCallback(val target: Any, val kind: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Unit).invoke(t)
    }
}
