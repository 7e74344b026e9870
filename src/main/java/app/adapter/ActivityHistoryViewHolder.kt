package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityHistoryItemBinding2

/** An activity-history row of HistoryNotificationAdapter. */
class ActivityHistoryViewHolder(val adapter: HistoryNotificationAdapter, val binding: ActivityHistoryItemBinding2) :
    RecyclerView.ViewHolder(binding.root)
