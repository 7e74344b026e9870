package scan

import android.view.View

/** Receives taps on the scan screen's flash button. */
interface FlashListener {
    fun onFlash(view: View)
}
