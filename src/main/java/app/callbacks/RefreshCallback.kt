package app.callbacks

/** Asked to load its data again. */
interface RefreshCallback {
    fun refreshData()
}
