package comment

import io.reactivex.rxjava3.functions.Consumer

/** An error consumer of a post's detail call that hands the error to the wrapped function. */
class CommentConsumer(@JvmField val function: (Any?) -> Any?, @JvmField val kind: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        function.invoke(t)
    }
}
