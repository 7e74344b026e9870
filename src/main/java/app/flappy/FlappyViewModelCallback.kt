/*
 * Handles Rx results for FlappyViewModel, picked by action: item lists and quests go to LiveData,
 * a score load updates scores and then requests quests, a finished game raises scores, and a
 * started game spends a ticket and opens PlayFlappyGameActivity. Actions 1, 3, 5, 6, 7, 9 and
 * unknown codes cast the input to Throwable for handleError. The view is cast to BaseActivity or
 * FlappyGameActivity, so it must already be set.
 */
package app.flappy

import android.content.Intent
import app.base.BaseActivity
import mode.PlayTypeEnum
import app.diamond.GameType
import app.ui.DialogHelper
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.GameFinishModel
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.GameScoreModel
import com.jalbevan.giaibai.model.GameStartModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity
import com.jalbevan.giaibai.view.games.game.flappy.play.PlayFlappyGameActivity

class FlappyViewModelCallback(val viewModel: FlappyViewModel, val action: Int) : Function1<Any?, Unit> {
    override fun invoke(param1: Any?) {
        when (action) {
            0 -> {
                // postValue is used so the list can be delivered from a background thread.
                viewModel.gameItems.postValue(param1 as List<GameItemModel>)
            }
            1 -> (viewModel.view as BaseActivity).handleError(param1 as Throwable)
            2 -> {
                val model = param1 as GameScoreModel
                viewModel.todayScore.set(model.today)
                viewModel.allTimeScore.set(model.allTime)

                val preferences = viewModel.getPreferences()
                val user = viewModel.userLiveData.value as UserModel?
                preferences.setBestScore(model.allTime, user?.profileId)
                val quests = viewModel.getApiService().getQuests(GameType.FLAPPY.id.toString())
                // Quest success comes back as action 4 and failure as action 5.
                val observer = quests.subscribe(FlappyViewModelCallback(viewModel, 4)::invoke, FlappyViewModelCallback(viewModel, 5)::invoke)
                // Keeping the subscription in disposables ties its lifetime to the view model.
                viewModel.disposables.add(observer)
            }
            3, 5, 6, 7, 9 -> (viewModel.view as BaseActivity).handleError(param1 as Throwable)
            4 -> {
                viewModel.quests.postValue(param1 as List<Any?>)
            }
            8 -> {
                val model = param1 as GameFinishModel
                viewModel.currentGame = null
                // Only higher scores replace the current ones: with today at -1 and a score of 0,
                // today becomes 0.
                if (model.score > viewModel.todayScore.get()) {
                    viewModel.todayScore.set(model.score)
                }

                // The stored best is only written when this game beats the all-time score.
                if (model.score > viewModel.allTimeScore.get()) {
                    viewModel.allTimeScore.set(model.score)

                    val preferences = viewModel.getPreferences()
                    val user = viewModel.userLiveData.value as UserModel?
                    preferences.setBestScore(model.score, user?.profileId)
                }

                val activity = viewModel.view as FlappyGameActivity
                // The adapter gets the new score and rebinds every quest row.
                activity.questAdapter.apply {
                    userScore = activity.viewModel.todayScore.get()
                    notifyDataSetChanged()
                }
                (viewModel.view as BaseActivity).dismissProgress()
            }
            10 -> {
                viewModel.currentGame = param1 as GameStartModel

                val activity = viewModel.view as FlappyGameActivity
                val selectedItem = activity.gameItemAdapter.selectedItem as GameItemModel?

                if (selectedItem == null) {
                    DialogHelper.showErrorMessage(
                        activity,
                        activity.getString(R.string.select_required)
                    )
                } else {
                    val activityViewModel = activity.viewModel
                    val model = activityViewModel.userLiveData.value as UserModel?
                    model?.apply {
                        // The ticket is spent and saved locally before the game screen opens.
                        ticketRemain -= 1
                        activity.viewModel.getUserStorage().saveUser(this)
                        BaseApplication.loginFlag.onNext(true)
                    }

                    val intent = Intent(activity, PlayFlappyGameActivity::class.java)
                    intent.putExtra("bird", selectedItem)
                    intent.putExtra("best_score", activity.viewModel.allTimeScore.get())
                    intent.putExtra("play_type", PlayTypeEnum.OFFICIAL)
                    // The result comes back to the activity under request code 101.
                    activity.startActivityForResult(intent, 101)
                }
                (viewModel.view as BaseActivity).dismissProgress()
            }
            else -> (viewModel.view as BaseActivity).handleError(param1 as Throwable)
        }
    }
}
