package app.ui.solver

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DocumentSectionBinding
import app.databinding.DocumentSectionBinding2
import app.ui.adapter.ItemClickListener
import com.jalbevan.giaibai.model.DocumentSection

/** A chapter row of the document list: bound like a book row, its click expands or folds it. */
class DocumentSectionViewHolder(val binding: DocumentSectionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(section: DocumentSection, firstOfLevel: Boolean, paddingDp: Int) {
        // The binding shows the section's name and pages (bit 0x1), as DocumentAdapter does for books.
        val rowBinding = binding as DocumentSectionBinding2
        rowBinding.document = section
        synchronized(rowBinding) {
            rowBinding.dirtyFlags = rowBinding.dirtyFlags or 1L
        }
        binding.setFree(section.isExpanded)
        binding.setStatus(paddingDp)
        // The divider is hidden on the first row of each new level.
        binding.divider.visibility = if (firstOfLevel) View.INVISIBLE else View.VISIBLE
        itemView.setOnClickListener(ItemClickListener(17, this, section))
        binding.executePendingBindings()
    }
}
