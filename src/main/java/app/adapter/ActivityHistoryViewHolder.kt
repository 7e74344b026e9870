package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityHistoryItemBinding

/** An activity-history row of HistoryNotificationAdapter. */
class ActivityHistoryViewHolder(val adapter: HistoryNotificationAdapter, val binding: ActivityHistoryItemBinding) :
    RecyclerView.ViewHolder(binding.root)
