package selection

/** Told which tab index was selected. */
fun interface IndexListener {
    fun selectIndex(index: Int)
}
