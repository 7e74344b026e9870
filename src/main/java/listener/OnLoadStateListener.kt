package listener

/** Told when a page load of a list has finished. */
interface OnLoadStateListener {
    fun onLoadFinished(success: Boolean)
}
