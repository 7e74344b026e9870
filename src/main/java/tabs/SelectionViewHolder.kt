package tabs

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductTitleBinding

/** One scan-mode tab of the scan screen's tab strip. */
class SelectionViewHolder(val adapter: TabAdapter, val binding: ProductTitleBinding) : RecyclerView.ViewHolder(binding.root)
