/*
 * Forwards the keyboard's Done action to the dialog's submitPromoCode; returning false for other
 * actions leaves them to the default handling.
 */
package promocode

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SubmitActionListener(private val fragment: PromoCodeDialog) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submitPromoCode()
            return true
        }
        return false
    }
}
