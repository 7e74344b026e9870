package tab

/** Told which tab (by position) was selected. */
interface OnTabSelectedListener {
    fun onTabSelected(position: Int)
}
