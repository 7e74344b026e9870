package listener

/** Told when a list item is chosen. */
interface ItemListener {
    fun onItemSelected(item: Any?)
}
