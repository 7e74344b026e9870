package app.report

import app.base.LoadingFragment
import io.reactivex.rxjava3.functions.Consumer

/** The ban went through: the loading ends and the view model is marked done. */
class UnlockResultConsumer(val viewModel: UserBanViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        (viewModel.getNavigator() as LoadingFragment).hideLoading()
        viewModel.done.set(true)
    }
}
