/*
 * A Runnable that either shows an interstitial ad (mode 0) or reloads the stored user into the
 * screen's view model and rebinds it (any other mode).
 */
package app.callbacks2

import app.ads.AdManager
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.games.game.knifeshoot.KnifeShootGameActivity

class ViewUpdateTask(
    val activity: KnifeShootGameActivity,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val q = KnifeShootGameActivity.INITIAL_VALUE
                AdManager.showInterstitial(activity)
            }
            else -> {
                activity.viewModel.userLiveData.value = activity.viewModel.userStore.user
                activity.viewModel.ticketCount.set((activity.viewModel.userLiveData.value as UserModel?)?.ticketRemain ?: 0)
                activity.binding.profileViewModel = activity.viewModel
                // Executing pending bindings applies the new user and ticket count at once instead
                // of on the next frame.
                activity.binding.executePendingBindings()
            }
        }
    }
}
