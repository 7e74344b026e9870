package app.notify.ui

import com.jalbevan.giaibai.base.BaseApplication

// kind 0 handles a request's error, 1 all notifications marked as read, any other value one marked as read.
class ResultHandler(
    @JvmField val viewModel: AnswerListViewModel,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // For kind 0 the value must be a non-null Throwable, or the !! throws.
                val error = value as Throwable?
                viewModel.pageState.isRefresh.set(false)
                viewModel.view.handleError(error!!)
            }
            // All read: the unread count goes to 0 and paging restarts at page 0.
            1 -> {
                viewModel.pageState.isRefresh.set(true)
                viewModel.unreadCount.set(0)
                viewModel.reset()
                viewModel.loadPage(0)
                viewModel.view.onRefreshed()
            }
            else -> {
                // The unread count is lowered by one and clamped at zero, never negative.
                viewModel.counter().count = viewModel.counter().count - 1
                if (viewModel.counter().count < 0) {
                    viewModel.counter().count = 0
                }
                viewModel.unreadCount.set(viewModel.counter().count)
                BaseApplication.notificationChanged.post(true)
            }
        }
    }
}
