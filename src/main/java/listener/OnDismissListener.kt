package listener

/** Told when a dialog or sheet is dismissed. */
interface OnDismissListener {
    fun onDismiss()
}
