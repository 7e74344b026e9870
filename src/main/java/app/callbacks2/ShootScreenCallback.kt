/*
 * Fills the knife-shoot screen's two lists by mode and refreshes its user panel. Mode 0 replaces
 * the quest rows with the given scores, mode 1 loads the selectable items with the stored choice,
 * and each swaps its shimmer placeholder for the list; any other mode queues a user refresh.
 */
package app.callbacks2

import android.view.View
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.games.game.knifeshoot.KnifeShootGameActivity

class ShootScreenCallback(
    val activity: KnifeShootGameActivity,
    val mode: Int
) : Function1<Any?, Any> {
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val scores = data as List<Nothing>
                val adapter = activity.questAdapter
                adapter.userScore = activity.viewModel.todayScore.get()
                // Items are cleared first, so each call replaces the rows rather than appending;
                // userScore is set before the redraw.
                adapter.items.clear()
                adapter.items.addAll(scores)
                adapter.notifyDataSetChanged()
                activity.binding.secondListView.visibility = View.VISIBLE
                activity.binding.secondShimmer.visibility = View.GONE
                activity.binding.secondShimmer.stopShimmer()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val items = data as List<GameItemModel>
                val adapter = activity.gameItemAdapter
                val gamePrefs = activity.viewModel.gamePrefs
                // The key joins prefix and profile id directly, so profile p7 reads
                // user_selected_knife_shootp7.
                val user = activity.viewModel.userLiveData.value as UserModel?
                val profileId = user?.profileId
                // The selected item is stored per profile; without a profile nothing is selected
                adapter.setItems(
                    if (!profileId.isNullOrEmpty()) gamePrefs.sharedPref.getString("user_selected_knife_shoot$profileId", "") else "",
                    items
                )
                activity.binding.listView.visibility = View.VISIBLE
                activity.binding.firstShimmer.visibility = View.GONE
                activity.binding.firstShimmer.stopShimmer()
            }
            else -> {
                // The refresh is posted to the root view's queue, so it runs on the UI thread
                // after the current work.
                val ignored = data as Boolean?
                activity.binding.root.post(ViewUpdateTask(activity, 1))
            }
        }
    }
}
