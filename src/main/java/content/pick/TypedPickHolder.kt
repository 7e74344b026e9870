/*
 * Holds a content page row binding together with its adapter, click listener and the pick tab it
 * was made for.
 */
package content.pick

import androidx.recyclerview.widget.RecyclerView
import app.data.repository.ItemClickListener
import app.databinding.ContentPageBinding
import app.model.content.PickTab
import app.ui.content.ContentAdapter

class TypedPickHolder(val adapter: ContentAdapter, val binding: ContentPageBinding, val clickListener: ItemClickListener, val type: PickTab) : RecyclerView.ViewHolder(binding.root) {

}
