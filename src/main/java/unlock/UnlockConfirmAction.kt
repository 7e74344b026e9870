/*
 * The ban screen's view model supplies the user, the navigator shown as a LoadingFragment and the
 * lazily held UserRepository, and the unban request's observer joins that view model's disposables
 * with its other subscriptions.
 */
package unlock

import app.base.LoadingFragment
import app.data.repository.ConfirmListener
import app.report.ForwardingCallback
import app.report.ThrowableHandler
import app.report.UnlockResultConsumer
import app.report.UserBanFragment
import app.repository.UserRepository
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/** On confirm, lifts the shown user's ban; the result goes to the ban screen's view model. */
class UnlockConfirmAction(val fragment: UserBanFragment, val kind: Int) : ConfirmListener {
    override fun onConfirm() {
        val viewModel = fragment.viewModel
        // With no user loaded, nothing is shown and no request is sent.
        val user = viewModel.userModel ?: return
        (viewModel.getNavigator() as LoadingFragment).showLoading()
        val observer = ConsumerSingleObserver(UnlockResultConsumer(viewModel, 0), ForwardingCallback(ThrowableHandler(viewModel, 0), 0))
        (viewModel.lazyHolder.value as UserRepository).unbanUser(user.id.toString()).subscribe(observer)
        viewModel.disposables.add(observer)
    }
}
