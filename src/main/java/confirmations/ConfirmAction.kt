/*
 * Handles a confirmed knife-game item purchase: progress shows, the buy request runs, and its
 * subscription is kept in the view model's disposables; either outcome dismisses the progress
 * first.
 */
package confirmations

import app.data.repository.ConfirmListener
import app.diamond.GameType
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.request.GameBuyItemRequest
import com.jalbevan.giaibai.view.games.game.knifeshoot.KnifeShootGameActivity

/** Confirmed purchase of one knife-game item: buys it, then selects it; kind picks the role. */
class ConfirmAction(val kind: Int, val target: Any?, val item: Any?) : ConfirmListener {
    override fun onConfirm() {
        val activity = target as KnifeShootGameActivity
        val model = item as GameItemModel
        activity.showProgress()
        // The game id is sent as a string, and the quantity is always 1.
        val request = activity.viewModel.repository.buyItem(GameType.KNIFE_SHOOT.id.toString(), GameBuyItemRequest(model.id, 1))
        activity.viewModel.disposables.add(request.subscribe({
            activity.dismissProgress()
            activity.gameItemAdapter.selectItem(model)
        }, {
            // On failure the error goes to the screen's handler and no item is selected.
            activity.dismissProgress()
            activity.handleError(it)
        }))
    }
}
