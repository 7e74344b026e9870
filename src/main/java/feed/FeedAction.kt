package feed

import android.util.Log

/** A failed like (kind 1) or post detail call (kind 2) of the feed is logged. */
class FeedAction(@JvmField val viewModel: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        Log.w("FeedAction", if (kind == 1) "like failed" else "post detail failed", error as Throwable?)
        return Unit
    }
}
