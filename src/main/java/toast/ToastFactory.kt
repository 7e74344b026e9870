package toast

import android.content.Context
import android.graphics.Typeface
import android.widget.Toast

/** The look of the app's toasts, set once at start. */
object ToastFactory {
    var typeface: Typeface = Typeface.DEFAULT
    var style: Int = Typeface.NORMAL
    // Long toasts, shown above the current screen.
    var MAX_TOAST_LENGTH = false
    var IN_FRONT = false

    /** A toast of the given text, long when MAX_TOAST_LENGTH is set. */
    fun create(context: Context, text: CharSequence): Toast = makeText(context, text)

    fun makeText(context: Context, text: CharSequence?): Toast =
        Toast.makeText(context, text, if (MAX_TOAST_LENGTH) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
}
