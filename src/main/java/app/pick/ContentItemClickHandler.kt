package app.pick

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.content.ContentAdapter
import com.jalbevan.giaibai.model.ContentModel
import content.pick.PickHolder
import content.pick.TypedPickHolder

/** A picked content row was tapped; kind 3 is a typed row, 4 a plain one. */
class ContentItemClickHandler(val adapter: ContentAdapter, val holder: RecyclerView.ViewHolder, val item: ContentModel, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (holder as TypedPickHolder).clickListener.onContentSelected(item)
            else -> (holder as PickHolder).clickListener.onContentSelected(item)
        }
    }
}
