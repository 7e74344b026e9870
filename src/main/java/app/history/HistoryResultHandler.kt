/*
 * Applies history results to ActivityHistoryActivity, choosing the action by mode.
 */
package app.history

import android.view.View
import app.ui.DialogHelper
import com.jalbevan.giaibai.model.ActivityHistoryModel
import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity

class HistoryResultHandler(
    private val activity: ActivityHistoryActivity,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            // Mode 0 takes a page of rows. It hides and stops the shimmer placeholder, shows the
            // list and gives the rows to the adapter, then rebinds the view model state and calls
            // executePendingBindings so the binding updates at once rather than on the next frame.
            0 -> {
                val it = p1 as ArrayList<ActivityHistoryModel>
                activity.binding.shimmerLayout.visibility = View.GONE
                activity.binding.shimmerLayout.stopShimmer()
                activity.binding.recyclerView.visibility = View.VISIBLE
                activity.activityHistoryAdapter.submitItems(it)
                activity.binding.setState(activity.viewModel)
                activity.binding.executePendingBindings()
            }
            else -> {
                // Any other mode treats the argument as a single history row and opens its detail
                // dialog.
                val model = p1 as ActivityHistoryModel
                DialogHelper.showActivityDetail(
                    activity,
                    model
                )
            }
        }
    }
}
