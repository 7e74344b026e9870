/*
 * Error callback for the history request: it casts its argument to Throwable and hands it to the
 * history screen's handleError. Mode 0, which loadPage uses, also sets pageState.isRefresh to
 * false; any other mode only reports the error.
 */
package app.history

import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity

class ErrorHandler(
    private val viewModel: ActivityHistoryViewModel,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val t = p1 as Throwable
                (viewModel.getHistoryView() as ActivityHistoryActivity).handleError(t)
                viewModel.pageState.isRefresh.set(false)
            }
            else -> {
                val t = p1 as Throwable
                (viewModel.getHistoryView() as ActivityHistoryActivity).handleError(t)
            }
        }
    }
}
