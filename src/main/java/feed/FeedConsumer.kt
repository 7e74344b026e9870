package feed

import io.reactivex.rxjava3.functions.Consumer

/** An error consumer of the feed's calls that hands the error to the wrapped function. */
class FeedConsumer(@JvmField val function: (Any?) -> Any?, @JvmField val kind: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        function.invoke(t)
    }
}
