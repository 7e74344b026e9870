package app.ui.solver

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DocumentItemBinding

/** A book row of the document list. */
class DocumentViewHolder(val binding: DocumentItemBinding) : RecyclerView.ViewHolder(binding.root)
