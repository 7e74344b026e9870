package app.callbacks

/** Asked to close a sheet. */
interface DismissCallback {
    fun dismissSheet(confirmed: Boolean)
}
