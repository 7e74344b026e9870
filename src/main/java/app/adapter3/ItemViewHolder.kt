/*
 * Row holder for SubjectAdapter that keeps the owning adapter, the row's binding and its selection
 * listener.
 */
package app.adapter3

import androidx.recyclerview.widget.RecyclerView

import app.databinding.SelectableItemBinding
import app.select.ItemSelectListener

class ItemViewHolder(
    val host: SubjectAdapter,
    val binding: SelectableItemBinding,
    val onItemClickListener: ItemSelectListener
) : RecyclerView.ViewHolder(binding.root)
