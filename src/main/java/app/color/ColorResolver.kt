package app.color

import android.content.Context
import androidx.core.content.ContextCompat

/** Reads a colour resource for the given context. */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
