package app.base

import androidx.fragment.app.DialogFragment

abstract class LoadingFragment : DialogFragment() {
    /**
     * Returns Unit and does nothing when the host is not a BaseActivity, including when detached.
     */
    fun showLoading() = if (activity is BaseActivity) (activity as BaseActivity).showProgress() else Unit

    fun hideLoading() = if (activity is BaseActivity) (activity as BaseActivity).dismissProgress() else Unit

    open fun onError(throwable: Throwable) = if (activity is BaseActivity) (activity as BaseActivity).handleError(throwable) else Unit

    /** The screen has closed: its loading indicator goes too. */
    fun onClosed() = hideLoading()
}
