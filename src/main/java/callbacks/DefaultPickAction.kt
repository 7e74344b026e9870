package callbacks

import app.data.repository.DismissListener

/** The content picker opened from a suggestion: the suggestion list has nothing to update when it shows or closes. */
class DefaultPickAction(@JvmField val kind: Int) : DismissListener {
    override fun setDialogShowing(showing: Boolean) {
    }
}
