package app.callbacks

import app.data.repository.DismissListener

/** Asked to close a sheet; a dialog that stops showing asks the same. */
interface DismissCallback : DismissListener {
    fun dismissSheet(confirmed: Boolean)

    override fun setDialogShowing(showing: Boolean) {
        if (!showing) dismissSheet(showing)
    }
}
