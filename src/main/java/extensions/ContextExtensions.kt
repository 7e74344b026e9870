package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Context checks made before loading into a view. */
object ContextExtensions {
    /** False for a context whose activity is finishing or destroyed (Glide refuses those). */
    @JvmStatic
    fun isValidContext(context: Context?): Boolean {
        var c = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c != null && !(c is Activity && (c.isFinishing || c.isDestroyed))
    }
}
