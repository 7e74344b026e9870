/*
 * Forwards a row tap to a holder's listener. Kind 0 casts the holder to DiamondViewHolder and any
 * other kind casts it to TicketViewHolder, so a holder of the other type throws
 * ClassCastException.
 */
package app.adapter3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener(private val holder: RecyclerView.ViewHolder, private val position: Int, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(this.kind) {
            0 -> {
                val diamondHolder = this.holder as DiamondViewHolder
                // SubjectAdapter passes the amount here, so position holds an amount, not an
                // index.
                diamondHolder.listener.handleItemClick(this.position)
            }
            else -> {
                val ticketHolder = this.holder as TicketViewHolder
                ticketHolder.listener.handleItemClick(this.position)
            }
        }
    }
}
