package app.notification

import androidx.recyclerview.widget.RecyclerView
import app.adapter.HistoryNotificationAdapter
import app.databinding.NotificationItemBinding

/** A user-notification row of HistoryNotificationAdapter. */
class NotificationViewHolder(val adapter: HistoryNotificationAdapter, val binding: NotificationItemBinding) :
    RecyclerView.ViewHolder(binding.root)
