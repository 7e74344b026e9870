package app.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    var enabled = true
    fun getBaseActivity(): BaseActivity {
        // Throws when detached or hosted elsewhere; the helpers below return Unit instead.
        return activity as BaseActivity
    }

    /**
     * Empty hooks; subclasses override only the ones they need.
     */
    open fun onData(data: Any) {

    }

    open fun onReady() {

    }

    open fun onInit() {

    }

    fun showLoading() = if (activity is BaseActivity) (activity as BaseActivity).showProgress() else Unit

    fun hideLoading() = if (activity is BaseActivity) (activity as BaseActivity).dismissProgress() else Unit

    open fun onError(throwable: Throwable) = if (activity is BaseActivity) (activity as BaseActivity).handleError(throwable) else Unit


    /** Shows the error as the screen's activity does. */
    fun handleError(throwable: Throwable) = onError(throwable)

    /** The hosting activity, as [getBaseActivity] gives it. */
    val baseActivity: BaseActivity
        @JvmName("baseActivityOf") get() = getBaseActivity()

    /** Shows the error as the screen's activity does. */
    fun showError(throwable: Throwable) = onError(throwable)
}
