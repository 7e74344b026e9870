package toast

import android.graphics.Typeface

/** The look of the app's toasts, set once at start. */
object ToastFactory {
    var typeface: Typeface = Typeface.DEFAULT
    var style: Int = Typeface.NORMAL
    // Long toasts, shown above the current screen.
    var MAX_TOAST_LENGTH = false
    var IN_FRONT = false
}
