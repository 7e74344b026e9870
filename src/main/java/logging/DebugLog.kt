package logging

import android.util.Log

/** Debug logging with a tag. */
object DebugLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
