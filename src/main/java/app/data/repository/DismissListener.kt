package app.data.repository

/**
 * Told when a dialog closes: the error and info dialogs report that they no longer show, the scan
 * and pick dialogs whether they closed confirmed.
 */
fun interface DismissListener {
    fun setDialogShowing(showing: Boolean)

    fun onDismissed(confirmed: Boolean) {}

    fun onPickDialogDismissed(dismissed: Boolean) {}
}
