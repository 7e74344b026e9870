package app.support

import android.util.Log

/** Error logging with a tag. */
object DebugLog {
    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
