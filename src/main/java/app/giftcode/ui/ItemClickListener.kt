/*
 * Handles list item taps, choosing the behaviour by kind. Kind 0 treats the target as a
 * GiftCodeFragment and the item as a GiftCodeModel, and opens the code's link. Every other kind
 * acts only when the target is a FlappyGameActivity. Such a tap is rejected when the quest is
 * already claimed or when its score exceeds today's score. Otherwise it shows progress and sends a
 * claimQuest request, whose result goes to DispatchLambda and whose error goes to
 * FlappyViewModelCallback. That subscription is kept in the Flappy view model's disposables.
 */
package app.giftcode.ui

import app.callbacks2.DispatchLambda
import app.diamond.GameType
import app.data.repository.GiftCodeListener
import app.flappy.FlappyViewModel
import app.flappy.FlappyViewModelCallback
import app.support.ActivityUtils
import app.ui.DialogHelper
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.GiftCodeModel
import com.jalbevan.giaibai.model.QuestModel
import com.jalbevan.giaibai.model.QuestStatusEnum
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import quirks.QuirkRegistry

class ItemClickListener(private val target: Any?, private val kind: Int) : GiftCodeListener {
    constructor() : this(QuirkRegistry.quirks.get(SmallDisplaySizeQuirk::class.java), 1)

    override fun onItemClick(value: Any?) {
        when (kind) {
            0 -> {
                val value = value as GiftCodeModel
                val view = target as GiftCodeFragment
                val activity = view.activity
                // A detached fragment has no activity, so the tap is ignored.
                if (activity != null) {
                    ActivityUtils.openLink(activity, value.link)
                }
            }
            else -> {
                // Any other target makes the tap do nothing.
                if (target !is FlappyGameActivity) return
                val value = value as QuestModel
                if (value.status == QuestStatusEnum.CLAIMED) {
                    val activity = (target as FlappyGameActivity)
                    DialogHelper.showErrorMessage(activity, activity.getString(R.string.claimed))
                    return
                }
                val questScore = value.score
                val flappyViewModel = ((target as FlappyGameActivity).viewModel as FlappyViewModel)
                // For example, a quest scored 50 against today's 40 is refused, while 40 against
                // 40 goes on to claim.
                if (questScore > flappyViewModel.todayScore.get()) {
                    val activity = (target as FlappyGameActivity)
                    DialogHelper.showErrorMessage(activity, activity.getString(R.string.unable_claim)
                    )
                    return
                }
                val questId = value.id
                flappyViewModel.view.showProgress()
                // The game id is sent as a string, next to the quest id.
                val claimRequest = flappyViewModel.getApiService().claimQuest(GameType.FLAPPY.id.toString(), questId)
                val observer = claimRequest.subscribe(
                    DispatchLambda(20, questId, flappyViewModel)::invoke,
                    FlappyViewModelCallback(flappyViewModel, 7)::invoke
                )
                flappyViewModel.disposables.add(observer)
            }
        }
    }
}
