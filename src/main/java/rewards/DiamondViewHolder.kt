package rewards

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DrataDorBinding

/** A row of the diamond-to-VIP prices. */
class DiamondViewHolder(val adapter: RewardAdapter, val binding: DrataDorBinding) : RecyclerView.ViewHolder(binding.root)
