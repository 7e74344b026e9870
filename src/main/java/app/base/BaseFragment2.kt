/*
 * Forwards loading and error display to the hosting activity when it is a BaseActivity. If the
 * fragment has no activity, or its activity is of another type, each call does nothing.
 */
package app.base

import app.ui.animation.BaseDialogFragment

abstract class BaseFragment2 : BaseDialogFragment() {

    fun showLoading() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).showProgress()
        }
    }

    fun hideLoading() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).dismissProgress()
        }
    }

    fun showError(throwable: Throwable) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).handleError(throwable)
        }
    }
}
