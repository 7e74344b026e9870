package app.base

/** A screen its view model can ask to show its loading state. */
interface BaseNavigator {
    fun showLoading()
}
