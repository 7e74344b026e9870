package app.adapter3

import androidx.recyclerview.widget.RecyclerView

import app.databinding.TextLabelBinding
import app.adapter4.MultiPurposeHolder

/**
 * The row's root is the binding's root view; bindTextHolder attaches clicks to it.
 */
class TextViewHolder(
    val binding: TextLabelBinding,
    val onItemClickListener: MultiPurposeHolder
) : RecyclerView.ViewHolder(binding.root)
