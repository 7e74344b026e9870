/*
 * Adapts a list of ExpandableItem rows to a RecyclerView with three row kinds chosen by item
 * class: DocumentModel rows become book rows, DocumentSection rows become chapter rows, and
 * everything else becomes a content row. onBindViewHolder indents each row by its level and draws
 * a divider only between consecutive rows of the same level. Indent sizes are fixed in pixels from
 * the screen density when the adapter is built.
 */
package app.ui.solver

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DocumentContentBinding
import app.databinding.DocumentItemBinding
import app.databinding.DocumentItemBinding2
import app.databinding.DocumentSectionBinding
import app.databinding.ListenerHolder
import app.multilevel.ExpandableItem
import app.ui.adapter.ItemClickListener
import com.jalbevan.giaibai.model.DocumentContent
import com.jalbevan.giaibai.model.DocumentModel
import com.jalbevan.giaibai.model.DocumentSection
import com.jalbevan.giaibai.model.enums.ContentTypeEnum
import com.jalbevan.giaibai.model.enums.DocumentItemTypeEnum

class DocumentAdapter(
    val listener: ListenerHolder,
    mListItems: ArrayList<ExpandableItem>,
    val context: Context
) : com.multilevelview.MultiLevelAdapter(mListItems) {

    /**
     * items and sourceItems start as the same list object. getItemCount reads items, while view
     * types and binding read sourceItems.
     */
    var items: ArrayList<ExpandableItem>

    val sourceItems: ArrayList<ExpandableItem>
    val levelIndentPx: Float
    val groupIndentPx: Float

    init {
        // The list must hold at least one item, because indexing an empty list throws
        // IndexOutOfBoundsException before this check runs.
        if (mListItems[0] !is ExpandableItem) {
            throw IllegalArgumentException("Please Add Items Of Class extending RecyclerViewItem")
        }
        items = mListItems
        sourceItems = mListItems
        // 16 dp per level in pixels, for example 480 / 160 * 16 = 48 px at 480 dpi. The group
        // indent below is 19 dp, which is 57 px at the same density.
        levelIndentPx = context.resources.displayMetrics.densityDpi.toFloat() / 160 * 16
        groupIndentPx = context.resources.displayMetrics.densityDpi.toFloat() / 160 * 19
        val dpi = context.resources.displayMetrics.densityDpi
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val adapterItem = sourceItems[position]
        return if (adapterItem is DocumentModel) {
            DocumentItemTypeEnum.BOOK.value
        } else if (adapterItem is DocumentSection) {
            DocumentItemTypeEnum.CHAP.value
        } else {
            DocumentItemTypeEnum.CONTENT.value
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapterItem = sourceItems[position]

        val currentLevel = adapterItem.level
        val previousLevel = if (position > 0) sourceItems[position - 1].level else -1
        // True when this row's level differs from the previous row's. The first row compares
        // against -1, so it is true unless its level is -1. A true value hides the divider.
        val condition = currentLevel != previousLevel
        // Level indent in pixels: level 2 at 480 dpi gives 2 * 48 = 96.
        val paddingDp = (adapterItem.level * levelIndentPx).toInt()

        // A row is bound only when both holder and item have the expected types. On a mismatch the
        // recycled row keeps whatever it showed before.
        if (holder is DocumentViewHolder && adapterItem is DocumentModel) {
            val bookModel = adapterItem
            // Store the document on the binding and schedule a rebind
            val binding = holder.binding as DocumentItemBinding2
            binding.document = bookModel
            // The flag update runs under the binding's lock before notifyPropertyChanged, and
            // executePendingBindings applies it at once instead of on the next frame.
            synchronized(binding) {
                binding.dirtyFlags = binding.dirtyFlags or 2L
            }
            binding.notifyPropertyChanged(9)
            binding.executePendingBindings()
            holder.binding.setFree(bookModel.isExpanded)
            holder.binding.setStatus(paddingDp)
            // INVISIBLE keeps the divider's space, so the row height is the same whether or not
            // the divider is drawn.
            holder.binding.divider.visibility = if (condition) View.INVISIBLE else View.VISIBLE
            holder.itemView.setOnClickListener(ItemClickListener(18, holder, bookModel))
            holder.binding.executePendingBindings()
        } else if (holder is DocumentSectionViewHolder && adapterItem is DocumentSection) {
            holder.bind(adapterItem, condition, paddingDp)
        } else if (holder is DocumentHolder && adapterItem is DocumentContent) {
            val description = adapterItem
            var extra = (description.level * groupIndentPx).toInt()
            // Non-group THEORETICS rows lose one group indent: at 480 dpi a level 2 row gets 2 *
            // 57 = 114 px, reduced to 57.
            if (!description.isGroup && description.contentType == ContentTypeEnum.THEORETICS) {
                extra -= groupIndentPx.toInt()
            }
            holder.bind(description, extra)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Each view type inflates its own layout by resource id. Any type other than BOOK and
            // CHAP gets the content holder, which also receives this adapter.
            viewType == DocumentItemTypeEnum.BOOK.value -> {
                val binding = DataBindingUtil.inflate<DocumentItemBinding>(
                    LayoutInflater.from(parent.context),
                    2131558577,
                    parent,
                    false
                )
                DocumentViewHolder(binding)
            }
            viewType == DocumentItemTypeEnum.CHAP.value -> {
                val binding = DataBindingUtil.inflate<DocumentSectionBinding>(
                    LayoutInflater.from(parent.context),
                    2131558578,
                    parent,
                    false
                )
                DocumentSectionViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<DocumentContentBinding>(
                    LayoutInflater.from(parent.context),
                    2131558579,
                    parent,
                    false
                )
                DocumentHolder(this, binding)
            }
        }
    }
}
