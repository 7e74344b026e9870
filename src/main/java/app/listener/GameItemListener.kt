package app.listener

import app.binding.FlappyBuyItemAction
import app.data.repository.GiftCodeListener
import app.ui.DialogHelper
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity
import java.io.Serializable

/** A tapped game item (a bird) becomes the selected one in the lobby's list. */
class GameItemListener(val activity: FlappyGameActivity) : GiftCodeListener {
    override fun onItemClick(item: Any?) {
        // A bird not yet owned is offered for its price in diamonds first.
        if (item is GameItemModel && !item.isBought) {
            DialogHelper.showConfirm(activity, activity.getString(R.string.buy_item_confirm, item.name, item.price), FlappyBuyItemAction(activity, item))
            return
        }
        activity.gameItemAdapter.selectedItem = item as Serializable?
        activity.gameItemAdapter.notifyDataSetChanged()
    }
}
