package app.ui.solver

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DocumentContentBinding
import app.ui.list.ItemClickListener
import com.jalbevan.giaibai.model.DocumentContent

/** A document row (a group or a leaf) of DocumentAdapter. */
class DocumentHolder(val adapter: DocumentAdapter, val binding: DocumentContentBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Shows [document] indented by [padding] px; a tap expands a group or opens a leaf. */
    fun bind(document: DocumentContent, padding: Int) {
        binding.mDocument = document
        binding.mIsFree = document.isExpanded
        // A reused row rebinds its texts (0x1) and icon (0x4) for the new document.
        synchronized(binding) {
            binding.mDirtyFlags = binding.mDirtyFlags or 5L
        }
        binding.setStatus(padding)
        itemView.setOnClickListener(ItemClickListener(document, this, adapter, 2))
        binding.executePendingBindings()
    }
}
