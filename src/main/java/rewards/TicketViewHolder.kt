package rewards

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RedeemableTicketBinding

/** A row of the redeemable tickets. */
class TicketViewHolder(val adapter: RewardAdapter, val binding: RedeemableTicketBinding) : RecyclerView.ViewHolder(binding.root)
