/*
 * Handles the fragment's callbacks, with kind choosing the branch. Kind 0 follows the auth status,
 * updating the sign-in flag and user and then rebinding. Kind 1 puts a loaded list into the
 * adapter and ends the shimmer, and any other kind only rebinds the layout.
 */
package app.gamerank

import android.view.View

import com.jalbevan.giaibai.model.GameRankModel
import com.jalbevan.giaibai.model.enums.AuthStatus

/**
 * Callback used by RankingFragment:
 * kind 0 — reacts to auth status changes
 * kind 1 — shows the loaded ranking list
 * other — rebinds after the latest rank changes
 */
class RankingStateObserver(
    private val fragment: RankingFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> { // handleAuthState
                // Any other status, including null, changes nothing.
                when (arg as AuthStatus?) {
                    AuthStatus.LOGIN_SUCCESS -> {
                        fragment.viewModel.isLogin.set(true)
                        // The user is read back from the stored preferences, not from the event.
                        fragment.viewModel.user.postValue(fragment.viewModel.userData().userModel())
                        fragment.binding.setViewModel(fragment.viewModel)
                        // Binds now rather than on the next frame, so the layout reflects the new
                        // state at once.
                        fragment.binding.executePendingBindings()
                    }
                    AuthStatus.LOGOUT -> {
                        fragment.viewModel.isLogin.set(false)
                        fragment.viewModel.user.postValue(null)
                        fragment.binding.setViewModel(fragment.viewModel)
                        fragment.binding.executePendingBindings()
                    }
                    else -> {}
                }
            }
            1 -> { // rankList
                @Suppress("UNCHECKED_CAST")
                fragment.rankingAdapter.submitItems(arg as ArrayList<GameRankModel>)
                // Runs on every list delivery, so later pages hide an already hidden shimmer
                // again.
                fragment.binding.viewShimmer.setVisibility(View.GONE)
                fragment.binding.viewShimmer.stopShimmer()
            }
            else -> { // latestRank
                fragment.binding.setViewModel(fragment.viewModel)
                fragment.binding.executePendingBindings()
            }
        }
    }
}
