// The screen a game view model drives: it can show its loading state.
package base

interface BaseView {
    fun showLoading()
}
