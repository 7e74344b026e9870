/*
 * Shows a paged, load-more list where every row has the same kind, chosen once by viewType: 0
 * gives activity-history rows and any other value gives notification rows. createItemViewHolder
 * inflates the binding for that kind. bindItemViewHolder then casts the holder and item to the
 * same kind, puts the model on the binding and attaches a click listener. Both methods branch on
 * the one constructor value, so a holder made by one branch is always bound by the matching
 * branch.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ListItem
import app.data.repository.GiftCodeListener
import app.databinding.ActivityHistoryItemBinding2 as ActivityHistoryItemBinding
import app.databinding.NotificationItemBinding
import app.listeners.EventsItemListener
import app.notification.NotificationItemListener
import app.notification.NotificationViewHolder
import app.ui.base.LoadMoreAdapter
import com.jalbevan.giaibai.model.ActivityHistoryModel
import com.jalbevan.giaibai.model.NotificationUserModel
import com.jalbevan.giaibai.model.state.PageState

class HistoryNotificationAdapter(
    view: RecyclerView,
    state: PageState,
    val listener: GiftCodeListener,
    val viewType: Int
) : LoadMoreAdapter(view, state) {
    /** Told when the list reaches its end (the load-more listener under the screen's name). */
    var callback by ::loadMoreListener


    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The layout depends only on the adapter's viewType, never on the item or its position, so
        // one adapter cannot mix the two row kinds.
        return when (viewType) {
            0 -> {
                ActivityHistoryViewHolder(
                    this,
                    ActivityHistoryItemBinding.inflate(layoutInflater, parent, false)
                )
            }
            else -> {
                NotificationViewHolder(
                    this,
                    NotificationItemBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        when (viewType) {
            0 -> {
                // These casts hold because the holder was built under the same viewType. The item
                // must be an ActivityHistoryModel or null, or the cast throws.
                holder as ActivityHistoryViewHolder
                val model = item as ActivityHistoryModel?
                holder.binding.historyModel = model
                holder.binding.root.setOnClickListener(
                    EventsItemListener(
                        2,
                        holder.adapter,
                        model
                    )
                )
            }
            else -> {
                holder as NotificationViewHolder
                val model = item as NotificationUserModel?
                holder.binding.notification = model
                holder.binding.root.setOnClickListener(
                    NotificationItemListener(
                        holder.adapter,
                        model,
                        holder,
                        0
                    )
                )
                // Pushes the new notification model into the views right away instead of waiting
                // for the next frame.
                holder.binding.executePendingBindings()
            }
        }
    }

}
