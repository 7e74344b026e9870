package app.ui.content

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AnswerItemBinding

/** An answer row of the in-book result list. */
class ContentItemViewHolder(val adapter: ContentAdapter, val binding: AnswerItemBinding) : RecyclerView.ViewHolder(binding.root)
