package app.ticket

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GameItemBinding
import rewards.GameItemAdapter

/** A row of the game items (birds, knives). */
class GameItemViewHolder(val adapter: GameItemAdapter, val binding: GameItemBinding) : RecyclerView.ViewHolder(binding.root)
