/*
 * Holds a text-only row binding together with the adapter and item click listener that created it.
 */
package content.pick

import androidx.recyclerview.widget.RecyclerView
import app.data.repository.ItemClickListener
import app.databinding.TextOnlyBinding
import app.ui.content.ContentAdapter

class PickHolder(val adapter: ContentAdapter, val binding: TextOnlyBinding, val clickListener: ItemClickListener) : RecyclerView.ViewHolder(binding.root) {

}
