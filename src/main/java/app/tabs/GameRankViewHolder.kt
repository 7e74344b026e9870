package app.tabs

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RankItemBinding
import app.ui.adapter.RankListAdapter

/** A game ranking row: its binding and the adapter that shows it. */
class GameRankViewHolder(@JvmField val adapter: RankListAdapter, @JvmField val binding: RankItemBinding) :
    RecyclerView.ViewHolder(binding.root)
