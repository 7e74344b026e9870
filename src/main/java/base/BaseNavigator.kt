package base

/** A screen that can show its loading state. */
interface BaseNavigator {
    fun showLoading()
}
