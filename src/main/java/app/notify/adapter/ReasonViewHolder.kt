package app.notify.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckBoxItemBinding

/** One ban reason row: its check box binding and the adapter that holds the reasons. */
class ReasonViewHolder(@JvmField val adapter: NotificationAdapter, @JvmField val binding: CheckBoxItemBinding) :
    RecyclerView.ViewHolder(binding.root)
