package app.report

import app.base.LoadingFragment

/** The ban failed: the loading ends and the error is shown. */
class ThrowableHandler(val viewModel: UserBanViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        val fragment = viewModel.getNavigator() as LoadingFragment
        fragment.hideLoading()
        fragment.onError(error as Throwable)
    }
}
