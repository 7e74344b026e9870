/*
 * Pushes loaded data into FlappyGameActivity's screen, picked by action: 0 fills the quest list, 1
 * fills the game item list with the user's saved pick, and any other value queues a
 * FlappyActivityRunnable refresh. Each list is replaced whole, then its shimmer placeholder is
 * hidden.
 */
package app.flappy

import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity

class FlappyActivityCallback(val activity: FlappyGameActivity, val action: Int) : Function1<Any?, Unit> {
    override fun invoke(param1: Any?) {
        when (action) {
            0 -> {
                // The score is set before the notify so every rebound quest row sees today's
                // score.
                activity.questAdapter.userScore = activity.viewModel.todayScore.get()

                val items = activity.questAdapter.items
                items.clear()
                items.addAll(param1 as List<Any>)
                activity.questAdapter.notifyDataSetChanged()

                // 0 is View.VISIBLE and 8 is View.GONE.
                activity.binding.secondListView.visibility = 0
                activity.binding.secondShimmer.visibility = 8
                activity.binding.secondShimmer.stopShimmer()
            }
            1 -> {
                val adapter = activity.gameItemAdapter
                val viewModel = activity.viewModel

                val preferences = viewModel.getPreferences()
                val user = activity.viewModel.userLiveData.value as UserModel?
                val profileId = user?.profileId
                // With no signed-in user or an empty profileId there is no preference key, so
                // nothing starts selected.
                val selectedName = if (profileId == null || profileId.length == 0) {
                    ""
                } else {
                    preferences.sharedPref.getString(
                        "user_selected_flappy" + profileId,
                        ""
                    )
                }
                adapter.setItems(selectedName, param1 as List<GameItemModel>)

                activity.binding.listView.visibility = 0
                activity.binding.firstShimmer.visibility = 8
                activity.binding.firstShimmer.stopShimmer()
            }
            else -> {
                // Posting to the root view runs the refresh later on the UI thread, not inside
                // this callback.
                activity.binding.root.post(FlappyActivityRunnable(activity, 1))
            }
        }
    }
}
