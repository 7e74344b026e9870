/*
 * A RecyclerView adapter whose rows are plain TextViews. The caller fills items directly and must
 * notify the adapter itself.
 */
package suggest

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbevan.giaibai.model.SuggestPage
import pages.OnSuggestPageClickListener

/** Lists suggest pages, one row each (its first content's name); a tap goes to [listener]. */
class SuggestPageAdapter(val listener: OnSuggestPageClickListener) : RecyclerView.Adapter<SuggestPageAdapter.Holder>() {
    val items = ArrayList<Any?>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every entry in items must be a SuggestPage, or binding throws. A page with no contents
        // shows empty text.
        val page = items[position] as SuggestPage
        holder.text.text = page.listContent.firstOrNull()?.name ?: ""
        // Reset on each bind, so a recycled row reports its current page.
        holder.text.setOnClickListener { listener.onSuggestPageClick(page) }
    }
}
