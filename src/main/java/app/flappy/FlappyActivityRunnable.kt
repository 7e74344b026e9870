/*
 * Runs on the UI thread for FlappyGameActivity: action 0 shows an interstitial ad, any other value
 * reloads the stored user, copies its ticket count and rebinds the screen.
 */
package app.flappy

import app.ads.AdManager
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity

class FlappyActivityRunnable(val activity: FlappyGameActivity, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> AdManager.showInterstitial(activity)
            else -> {
                val viewModel = activity.viewModel
                // The stored user is passed to userLiveData before ticketRemain is read, so the
                // count comes from the saved user.
                viewModel.userLiveData.value = viewModel.getUserStorage().userModel()

                val flappyViewModel = activity.viewModel
                val user = flappyViewModel.userLiveData.value as UserModel?
                val ticketRemain = user?.ticketRemain ?: 0
                flappyViewModel.ticketCount.set(ticketRemain)

                val binding = activity.binding
                binding.setSectionViewModel(activity.viewModel)
                // Applies the new ticket count and view model to the layout now rather than on the
                // next frame.
                activity.binding.executePendingBindings()
            }
        }
    }
}
