package app.ticket

import androidx.recyclerview.widget.RecyclerView
import app.databinding.QuestItemBinding
import rewards.RewardAdapter

/** A row of the game quests. */
class QuestViewHolder(val adapter: RewardAdapter, val binding: QuestItemBinding) : RecyclerView.ViewHolder(binding.root)
