package app.selection

/** Told which index was selected. */
interface SelectIndexCallback {
    fun selectIndex(index: Int)
}
