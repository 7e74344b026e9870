package app.createpost

import android.app.Activity
import android.widget.Toast

/** A short alert shown over the screen; its type says how the text is to be read. */
class HawkAlert private constructor(private val toast: Toast?, val type: FancyAlertDialogType) {

    fun show() {
        toast?.show()
    }

    companion object {
        @JvmStatic
        fun makeText(activity: Activity?, text: CharSequence, type: FancyAlertDialogType): HawkAlert =
            HawkAlert(activity?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT) }, type)
    }
}
