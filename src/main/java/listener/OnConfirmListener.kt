package listener

/** Told when the user confirms a dialog's action. */
interface OnConfirmListener {
    fun onConfirm()
}
