package rewards

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RedeemableProductItemBinding

/** A row of the redeemable products. */
class PrizeViewHolder(val adapter: RewardAdapter, val binding: RedeemableProductItemBinding) : RecyclerView.ViewHolder(binding.root)
