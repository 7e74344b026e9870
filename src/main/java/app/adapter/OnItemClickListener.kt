package app.adapter

/** Told of the list item that was clicked. */
interface OnItemClickListener {
    fun onItemClick(item: Any?)
}
