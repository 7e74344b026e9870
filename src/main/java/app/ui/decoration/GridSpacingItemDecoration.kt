/*
 * Gives grid cells left and right offsets that add up to the same total in every column, so cells
 * keep equal widths, with a full spacing at the outer edges and between neighbors.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Even spacing between grid cells; items before skipCount get no offsets.
class GridSpacingItemDecoration(
    val spanCount: Int,
    val spacing: Int
) : RecyclerView.ItemDecoration() {
    val includeEdge = true
    val skipCount = 0

    override
    fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        var position = parent.getChildAdapterPosition(view) - skipCount
        if (position >= 0) {
            val column = position % spanCount
            if (includeEdge) {
                // With spanCount 3 and spacing 30: column 0 gets 30 and 10, column 1 gets 20 and
                // 20, column 2 gets 10 and 30. Each column gives up 40, and neighboring edges sum
                // to 30.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                // Only the first row gets a top offset; every row gets a bottom one, so rows are
                // one spacing apart.
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        } else {
            // Reached for positions before skipCount and for NO_POSITION (-1), as for a view being
            // removed.
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
