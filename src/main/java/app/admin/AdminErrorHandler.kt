/*
 * Handles errors from the admin presenter's subscriptions. Each type sends the error to the admin
 * screen's handleError. Type 0 then turns off the page's refresh flag, and any other type
 * dismisses the progress indicator.
 */
package app.admin

import com.jalbevan.giaibai.view.user.admin.ActivityAdminActivity

class AdminErrorHandler(
    val presenter: AdminPresenter,
    val type: Int
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        when (type) {
            0 -> {
                (presenter.requireView() as ActivityAdminActivity).handleError(error)
                // Type 0 is the one loadPage uses, so a failed page load ends the pull-to-refresh
                // state.
                presenter.pageState.isRefresh.set(false)
            }
            1 -> {
                (presenter.requireView() as ActivityAdminActivity).handleError(error)
                (presenter.requireView() as ActivityAdminActivity).dismissProgress()
            }
            else -> {
                (presenter.requireView() as ActivityAdminActivity).handleError(error)
                (presenter.requireView() as ActivityAdminActivity).dismissProgress()
            }
        }
    }
}
