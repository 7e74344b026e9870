package app.callbacks

/** Told of a tap on an item's button. */
interface ItemButtonCallback {
    fun button(o: Any?)
}
