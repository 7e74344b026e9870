package app.base

/** A screen that can load its data again. */
interface RefreshableView {
    fun reloadData()
}
