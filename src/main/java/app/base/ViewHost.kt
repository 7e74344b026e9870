package app.base

/** A screen that can show its progress indicator. */
interface ViewHost {
    fun showProgress()
}
