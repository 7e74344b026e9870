package app.ui.adapter

import android.view.View
import app.adapter3.CategoryViewHolder
import app.adapter3.FunctionViewHolder
import app.subject.SubjectViewHolder
import com.jalbevan.giaibai.model.CategoryModel

/**
 * A row tap: kind 10 a category row and kind 14 a subject row open the category's dialog; kind 11
 * a function row tells its listener the function's position.
 */
class ItemClickAction(val kind: Int, val holder: Any, val item: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            10 -> (holder as CategoryViewHolder).listener.showCategoryDialog(item as CategoryModel)
            14 -> (holder as SubjectViewHolder).listener.showCategoryDialog(item as CategoryModel)
            else -> (holder as FunctionViewHolder).listener.onItemClick(item as app.createpost.ItemType)
        }
    }
}
