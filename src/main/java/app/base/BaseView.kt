package app.base

/** A screen that shows and hides its loading indicator. */
interface BaseView {
    fun showLoading()

    fun hideLoading()
}
