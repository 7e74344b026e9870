package diff

import androidx.recyclerview.widget.DiffUtil

/** Compares the shown list with a newly loaded one; equal items are the same and unchanged. */
class ListDiffCallback(val oldItems: List<*>, val newItems: List<*>, val kind: Int) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
