package visibility

/** Told when a view's visibility changes. */
fun interface VisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
