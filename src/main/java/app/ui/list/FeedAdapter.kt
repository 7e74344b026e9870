/*
 * Shows a paged list of either notification entries or posts, with a mode fixed by which
 * constructor ran. The base adapter receives the RecyclerView and page state, while the two
 * overridden hooks create and bind item rows. Both hooks branch on mode, so every item bound must
 * be of the type the chosen constructor implies, or the casts fail.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.base.ListItem
import app.ui.adapter.ItemClickListener as ActionClickListener
import app.databinding.NotificationBinding
import app.databinding.PostDetailBinding2
import app.databinding.PostItemBinding3
import app.dispatch2.DelegateHolder
import app.dispatch2.DispatchHandler
import app.ui.base.LoadMoreAdapter
import app.ui.post.PostClickListener
import app.ui.post.PostHolder

import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.NotificationSystemModel
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.state.PageState

/**
 * 알림/게시판 목록을 ListItem 으로 표시하는 어댑터.
 */
class FeedAdapter : LoadMoreAdapter {

    // 0: 알림, 1: 게시글
    val mode: Int
    /**
     * Typed as Any because the two constructors accept unrelated listener types; mode tells which
     * one is stored.
     */
    val listener: Any

    constructor(
        recyclerView: RecyclerView,
        state: PageState,
        listener: DispatchHandler
    ) : super(recyclerView, state) {
        mode = 0
        this.listener = listener
    }

    constructor(
        recyclerView: RecyclerView,
        state: PageState,
        listener: DelegateHolder
    ) : super(recyclerView, state) {
        mode = 1
        this.listener = listener
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (mode) {
            0 -> {
                // The generic inflate result is cast to the concrete binding generated for that
                // layout.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.notification, parent, false) as NotificationBinding
                NotificationHolder(this, binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.post_item, parent, false) as PostItemBinding3
                PostHolder(this, binding)
            }
        }
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        when (mode) {
            0 -> bindNotification(holder, item)
            else -> {
                // These casts hold only in post mode, with post items and holders built by
                // createItemViewHolder above; anything else throws ClassCastException.
                val holder = holder as PostHolder
                val post = item as PostModel
                val binding = holder.binding as PostDetailBinding2
                binding.postModel = post
                // Sets the dirty flag under the binding's own lock, the same lock generated
                // bindings use for their flags. It then notifies and runs pending bindings at
                // once, so the row shows this post before it is drawn.
                synchronized(binding) {
                    binding.mDirtyFlags = binding.mDirtyFlags or 1L
                }
                binding.notifyPropertyChanged(29)
                binding.executePendingBindings()

                // Each action view gets its own listener carrying the post and an index from 0 to
                // 3 that tells the actions apart.
                holder.binding.actionView.setOnClickListener(PostClickListener(holder.owner, post, 0))
                holder.binding.secondActionView.setOnClickListener(PostClickListener(holder.owner, post, 1))
                holder.binding.thirdActionView.setOnClickListener(PostClickListener(holder.owner, post, 2))
                holder.binding.fourthActionView.setOnClickListener(PostClickListener(holder.owner, post, 3))
            }
        }
    }

    private fun bindNotification(holder: RecyclerView.ViewHolder, item: ListItem) {
        val notificationHolder = holder as NotificationHolder
        val notificationSystemModel = item as NotificationSystemModel
        val binding = notificationHolder.binding
        binding.notification = notificationSystemModel
        synchronized(binding) {
            binding.mDirtyFlags = binding.mDirtyFlags or 1L
        }
        binding.notifyPropertyChanged(26)
        binding.executePendingBindings()
        val root = notificationHolder.binding.root
        // The whole row root takes the click, carrying the holder's owner and the notification.
        root.setOnClickListener(ActionClickListener(3, notificationHolder.owner, notificationSystemModel))
        notificationHolder.binding.executePendingBindings()
    }
}
