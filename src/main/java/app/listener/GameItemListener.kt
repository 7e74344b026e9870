package app.listener

import app.data.repository.GiftCodeListener
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity
import java.io.Serializable

/** A tapped game item (a bird) becomes the selected one in the lobby's list. */
class GameItemListener(val activity: FlappyGameActivity) : GiftCodeListener {
    override fun onItemClick(item: Any?) {
        activity.gameItemAdapter.selectedItem = item as Serializable?
        activity.gameItemAdapter.notifyDataSetChanged()
    }
}
