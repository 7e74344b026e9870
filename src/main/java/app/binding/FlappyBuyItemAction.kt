/*
 * Buys one unit of the given game item once the user confirms. It shows loading, sends the
 * purchase under the Flappy game type, then calls onWin with the item on success or alerts the
 * error message on failure.
 */
package app.binding

import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.request.GameBuyItemRequest
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity
import app.data.repository.ConfirmListener
import app.diamond.GameType

class FlappyBuyItemAction(
    private val activity: FlappyGameActivity,
    private val item: GameItemModel
): ConfirmListener {
    override fun onConfirm() {
        activity.viewModel.apply {
            view.showLoading()
            getApiService().buyItem(GameType.FLAPPY.id.toString(), GameBuyItemRequest(item.id, 1))
                .subscribe({
                    // Here this is the view model from the enclosing apply, not the lambda.
                    view.onWin(item, this)
                }, {
                    view.alert(it.message)
                }).apply { disposables.add(this) }
        }
    }

}
