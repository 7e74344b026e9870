package rewards

import androidx.recyclerview.widget.RecyclerView
import app.databinding.VipPriceBinding

/** A row of the VIP-to-diamond rates. */
class ExchangeViewHolder(val adapter: RewardAdapter, val binding: VipPriceBinding) : RecyclerView.ViewHolder(binding.root)
