/*
 * Routes the ranking screen's events into its fragment, and the type fixed at construction picks
 * the branch for every value. A sign-in change sets the view model's login flag and current user,
 * then rebinds and flushes the bindings so the screen updates at once. Load-more completion is
 * posted to the root view. A list replaces the adapter's items and stops the shimmer.
 */
package app.list

import android.view.View
import com.jalbevan.giaibai.model.RankModel
import com.jalbevan.giaibai.model.enums.AuthStatus
import java.util.ArrayList

/**
 * Handles the ranking screen events; [type] selects the event:
 * 0 = auth status, 1 = load-more finished, otherwise = ranking list.
 */
class RankingObserver(private val fragment: RankingFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                val status = it as AuthStatus?
                if (status != null) {
                    // Ordinal 0 is handled as signed in and 1 as signed out. Any other ordinal
                    // changes nothing.
                    when (status.ordinal) {
                        0 -> {
                            fragment.viewModel.isLogin.set(true)
                            fragment.viewModel.currentUser.value = fragment.viewModel.userRepository().userModel()
                            fragment.binding.setViewModel(fragment.viewModel)
                            fragment.binding.executePendingBindings()
                        }
                        1 -> {
                            fragment.viewModel.isLogin.set(false)
                            fragment.viewModel.currentUser.value = null
                            fragment.binding.setViewModel(fragment.viewModel)
                            fragment.binding.executePendingBindings()
                        }
                    }
                }
            }
            1 -> {
                // Runs on a later turn of the main thread's queue, not inside this callback.
                fragment.binding.root.post { fragment.rankingAdapter.loadMoreFinished() }
            }
            else -> {
                val data = it as ArrayList<RankModel>?
                fragment.rankingAdapter.submitItems(data!!)
                fragment.binding.shimmer.visibility = View.GONE
                fragment.binding.shimmer.stopShimmer()
            }
        }
    }
}
