package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RankRewardBinding

/** A user ranking row: its binding and the adapter that shows it. */
class RankViewHolder(@JvmField val adapter: RankListAdapter, @JvmField val binding: RankRewardBinding) :
    RecyclerView.ViewHolder(binding.root)
