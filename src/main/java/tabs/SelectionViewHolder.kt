package tabs

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductTitleBinding

/** A tab of the tab strip; [adapter] is the strip it belongs to. */
class SelectionViewHolder(val adapter: TabAdapter, val binding: ProductTitleBinding) : RecyclerView.ViewHolder(binding.root)
