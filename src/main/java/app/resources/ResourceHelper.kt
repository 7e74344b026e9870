/*
 * Resolves colour resource ids to colour ints through ContextCompat.
 */
package app.resources

import android.content.Context
import androidx.core.content.ContextCompat

/** Reads colour resources. */
object ResourceHelper {
    @JvmStatic
    fun color(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
