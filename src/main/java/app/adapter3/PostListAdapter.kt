/*
 * Paged post list built on LoadMoreAdapter that also accepts ready-made View objects mixed into
 * its items. getItemViewType gives any View item type 10; onCreateViewHolder wraps those in an
 * inflated container, and onBindViewHolder moves the View into it, while all other types are left
 * to LoadMoreAdapter. Post rows go through the createItemViewHolder and bindItemViewHolder
 * overrides, which hand the LikeRepository listener to each PostItemBinding.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.base.ListItem
import app.data.repository.LikeRepository
import app.databinding.PostItemBinding
import app.ui.list.ItemClickListener
import app.ui.base.LoadMoreAdapter
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.state.PageState

class PostListAdapter(
    recycleView: RecyclerView,
    state: PageState,
    val listener: LikeRepository,
    var user: UserModel?
) : LoadMoreAdapter(recycleView, state) {
    /**
     * Must differ from every type LoadMoreAdapter returns, or its rows would be given a view
     * container.
     */
    val itemViewType = 10

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<PostItemBinding>(
            LayoutInflater.from(parent.context), 2131558601, parent, false
        )
        // The same listener is set again on each bind from holder.adapter.listener, which is this
        // field.
        binding.setListener(listener)
        return PostViewHolder(this, binding)
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position] as Any
        // Chosen by runtime type: only items that are Views become container rows.
        if (item is View) {
            return itemViewType
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adview_fragment, parent, false)
            ViewContainerHolder(view)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewContainerHolder) {  // Nếu item là một View
            val view = items[position] as View  // Lấy View của item

            (holder.itemView as ViewGroup).apply {
                if (childCount > 0) removeAllViews()  // Xóa View cũ trước khi thêm mới
                // A View may have only one parent and addView throws IllegalStateException
                // otherwise, which would happen if this View instance was last shown in another
                // recycled container.
                if (view.parent != null) (view.parent as ViewGroup).removeView(view)  // Gỡ View khỏi cha cũ
                addView(view)  // Thêm View mới vào ViewContainerHolder
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }


    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Items reaching here must be PostModel; both casts throw ClassCastException otherwise.
        holder as PostViewHolder
        val postModel = item as PostModel
        holder.binding.setPost(postModel)
        holder.binding.setListener(holder.adapter.listener)

        // The share icon gets its own handler with code 1, carrying the adapter, the post and the
        // holder.
        holder.binding.shareIcon.setOnClickListener(ItemClickListener(holder.adapter, postModel, holder, 1))

        // Applies the new post at once, so a recycled row does not show the previous post until
        // the next frame.
        holder.binding.executePendingBindings()
    }

    /** The profile whose posts the list shows. */
    var profileModel: UserModel?
        get() = user
        set(value) {
            // profileModel is an alias of user; the setter only stores the value and notifies
            // nothing, so bound rows change only when they are rebound.
            user = value
        }
}
