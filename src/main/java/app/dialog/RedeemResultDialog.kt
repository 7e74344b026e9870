package app.dialog

import androidx.fragment.app.DialogFragment
import app.data.repository.ConfirmListener

/** The redeem result dialog: its confirm button tells the listener, then the dialog closes. */
open class RedeemResultDialog : DialogFragment() {
    @JvmField
    var listener: ConfirmListener? = null
}
