/*
 * Shows category models as icon-and-title rows in one of two modes fixed when the adapter is
 * built, and both modes use item_layout. The icon comes from SubjectResourceEnum matched on the
 * item name and is loaded with Glide. Category mode titles the row with name and parent id, while
 * subject mode dims unavailable subjects. Set items and listener before the RecyclerView lays out:
 * getItemCount reads the lateinit list, and holder creation forces listener non-null.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.enums.SubjectResourceEnum
import app.databinding.ItemBinding
import listeners.CategoryListener
import app.subject.SubjectViewHolder
import app.support.ActivityUtils
import app.ui.adapter.ItemClickAction
import java.util.ArrayList

class CategoryAdapter(val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: CategoryListener? = null
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<CategoryModel>

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 0: categories titled with their parent id, else: subjects dimmed when unavailable
        when (this.viewType) {
            0 -> {
                val categoryHolder = holder as CategoryViewHolder
                val item = this.items.get(position)
                val itemView = categoryHolder.itemView
                val subject = SubjectResourceEnum.fromText(item.name)
                val binding = categoryHolder.binding
                // Skips the image load when the view's context is no longer valid, since Glide
                // rejects loads for a destroyed activity.
                if (ActivityUtils.isContextValid(itemView.context)) {
                    Glide.with(itemView).load(subject.icon).into(binding.iconView)
                }
                // For example, name "Algebra" with parent id 3 gives the title "Algebra 3".
                binding.titleView.text = item.name + (' ').toString() + item.parentId
                categoryHolder.itemView.setOnClickListener(ItemClickAction(10, categoryHolder, item))
            }
            else -> {
                val subjectHolder = holder as SubjectViewHolder
                val item = this.items.get(position)
                val itemView = subjectHolder.itemView
                val subject = SubjectResourceEnum.fromText(item.name)
                val binding = subjectHolder.binding
                if (ActivityUtils.isContextValid(itemView.context)) {
                    Glide.with(itemView).load(subject.icon).into(binding.iconView)
                }
                // Available subjects draw at full opacity and unavailable ones at 0.18, on icon
                // and title alike.
                binding.iconView.setAlpha(if (item.isAvailable) 1.0f else 0.18f)
                binding.titleView.setAlpha(if (item.isAvailable) 1.0f else 0.18f)
                binding.titleView.text = item.name
                subjectHolder.itemView.setOnClickListener(ItemClickAction(14, subjectHolder, item))
            }
        }
    }

    /**
     * The viewType argument is ignored; this.viewType alone picks the holder, so the whole list
     * shares one row type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.getContext())
                val binding = DataBindingUtil.inflate<ItemBinding>(inflater, R.layout.item_layout, parent, false)
                return CategoryViewHolder(binding, this.listener!!)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.getContext())
                val binding = DataBindingUtil.inflate<ItemBinding>(inflater, R.layout.item_layout, parent, false)
                return SubjectViewHolder(binding, this.listener!!)
            }
        }
    }
}
