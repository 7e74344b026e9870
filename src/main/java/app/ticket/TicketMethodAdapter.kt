/*
 * Lists the ways to get tickets, one bound row per TicketMethodModel. Every row shares one
 * isEnabled flag, and each action button gets an ItemClickListener that forwards the click with
 * the adapter and item.
 */
package app.ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.GiftCodeListener
import app.databinding.TicketMethodBinding
import app.ui.adapter.ItemClickListener
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.TicketMethodEnum
import com.jalbevan.giaibai.model.TicketMethodModel

class TicketMethodAdapter(val listener: GiftCodeListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<TicketMethodModel>()
    var isEnabled = false

    fun unlockViewAds() {
        // first throws NoSuchElementException if no VIEW_ADS method is in the list.
        val viewAds = items.first { it.method == TicketMethodEnum.VIEW_ADS }
        // Resets the countdown to the method's full delay, for example 30 when
        // delayDurationInSeconds is 30.
        viewAds.availableInSeconds = viewAds.delayDurationInSeconds
        // Every row is rebound, not just the ads row.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TicketMethodViewHolder
        val item = items[position]
        holder.binding.ticketMethod = item
        // Every row gets the same selected state, taken from the adapter-wide isEnabled.
        holder.binding.setSelected(holder.adapter.isEnabled)
        // A new listener is attached on each bind, so a recycled row's button always points to its
        // current item.
        holder.binding.actionButton.setOnClickListener(ItemClickListener(23, holder.adapter, item))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = DataBindingUtil.inflate<TicketMethodBinding>(
            inflater,
            R.layout.ticket_method, parent, false
        )
        return TicketMethodViewHolder(this, view)
    }

}
