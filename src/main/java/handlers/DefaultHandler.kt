package handlers

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/** A request's error consumer that only logs the failure; kind names the caller. */
class DefaultHandler(val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("DefaultHandler", "Request $kind failed", error)
    }
}
