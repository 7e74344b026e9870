/*
 * Handles results for the knife-shoot screen, choosing its work by the mode fixed at construction,
 * so one class serves as the success or failure handler for several calls. Mode 2 stores loaded
 * scores and chains a fetch whose answer comes back through modes 4 and 5, mode 8 raises the
 * scores after a round, and mode 10 spends a ticket and opens the Unity scene. Shared state lives
 * in GameViewModel and its activity, so owner.view must be set before any mode runs.
 */
package app.callbacks2

import android.content.Intent
import app.diamond.GameType
import app.rx.functions.ConsumerOnSuccess
import app.rx.functions.PurchaseCallback
import app.ui.DialogHelper
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.GameFinishModel
import com.jalbevan.giaibai.model.GameScoreModel
import com.jalbevan.giaibai.model.GameStartModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.games.unity.UnityActivity
import com.jalbevan.giaibai.view.games.unity.UnityTypeEnum

class GameEventCallback(
    val owner: GameViewModel,
    val mode: Int
) : Function1<Any?, Any> {
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                val gameData = data as List<*>?
                owner.errorState.value = gameData
            }
            2 -> {
                val scoreData = data as GameScoreModel
                owner.todayScore.set(scoreData.today)
                owner.allTimeScore.set(scoreData.allTime)
                // The server's all-time score is saved under the current profile id, which is null
                // when no user is loaded.
                owner.gamePrefs.setBestScore(scoreData.allTime, (owner.userLiveData.value as UserModel?)?.profileId)
                // Added to disposables so it ends with the view model; success goes to mode 4 and
                // failure to mode 5, which the else branch casts to Throwable.
                owner.disposables.add(
                    owner.repository.fetchEventDetails(GameType.KNIFE_SHOOT.id.toString()).subscribe(
                        ConsumerOnSuccess(GameEventCallback(owner, 4), 3),
                        PurchaseCallback(GameEventCallback(owner, 5), 3)
                    )
                )
            }
            4 -> {
                val leaderboard = data as List<*>?
                ShootScreenCallback(owner.view, 0)(leaderboard)
            }
            8 -> {
                val finishModel = data as GameFinishModel
                owner.startModel = null
                
                // Update today's score
                if (finishModel.score > owner.todayScore.get()) {
                    owner.todayScore.set(finishModel.score)
                }
                
                // Update best score
                if (finishModel.score > owner.allTimeScore.get()) {
                    owner.allTimeScore.set(finishModel.score)
                    owner.gamePrefs.setBestScore(
                        finishModel.score, 
                        (owner.userLiveData.value as UserModel?)?.profileId
                    )
                }
                
                // Refresh quest list UI
                val view = owner.view
                val questAdapter = view.questAdapter
                questAdapter.userScore = view.viewModel.todayScore.get()
                questAdapter.notifyDataSetChanged()
                
                owner.view.dismissProgress()
            }
            10 ->{
                val startModel =data as GameStartModel
                // The start is stored before the item check, so it stays set even when no item is
                // chosen.
                owner.startModel=startModel

                val activity=owner.view
                if (activity.gameItemAdapter.selectedItem == null) {
                    DialogHelper.showErrorMessage(activity, activity.getString(R.string.item_must_be_selected))
                } else {
                    val user=activity.viewModel.userLiveData.value as UserModel?
                    if (user != null) {
                        // A ticket is spent and the user saved before launch; with no loaded user
                        // nothing is deducted.
                        user.ticketRemain--
                        activity.viewModel.userStore.saveUser(user)
                        BaseApplication.loginFlag.value = true
                    }
                    val game = GameType.KNIFE_SHOOT
                    val playerType = UnityTypeEnum.REAL
                    val player = (activity.gameItemAdapter.selectedItem as com.jalbevan.giaibai.model.GameItemModel?)?.resourceName.orEmpty()
                    val bestScore = activity.viewModel.allTimeScore.get()
                    val intent = Intent(activity, UnityActivity::class.java)
                    intent.putExtra("game", game.scene)
                    intent.putExtra("type", playerType.type)
                    intent.putExtra("player", player)
                    intent.putExtra("restart", 0)
                    intent.putExtra("best", bestScore)
                    activity.startActivity(intent)
                }
                // Progress is dismissed whether or not the game launched.
                owner.view.dismissProgress()
            }
            else -> {
                val error = data as Throwable
                owner.view.handleError(error)
            }
        }
    }
}
