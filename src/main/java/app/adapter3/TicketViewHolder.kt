package app.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectableItemBinding
import app.holder.TypedHandler

/** A ticket amount row; keeps the adapter so each bind reads its current user and state. */
class TicketViewHolder(val adapter: SubjectAdapter, val binding: SelectableItemBinding, val listener: TypedHandler) : RecyclerView.ViewHolder(binding.root)
