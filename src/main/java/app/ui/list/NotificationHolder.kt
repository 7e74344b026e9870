package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationBinding

/** A notification row of [owner], the feed adapter. */
class NotificationHolder(val owner: FeedAdapter, val binding: NotificationBinding) : RecyclerView.ViewHolder(binding.root)
