package app.ui.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid lines between the cells of a grid of spanCount columns: the horizontal drawable under every
 * row but the last, the vertical one right of every column but the last.
 */
class DividerDecoration(val horizontal: Drawable?, val vertical: Drawable?, val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0 || spanCount <= 0) return
        if (position % spanCount != spanCount - 1) outRect.right = vertical?.intrinsicWidth ?: 0
        if (position / spanCount < (state.itemCount - 1) / spanCount) outRect.bottom = horizontal?.intrinsicHeight ?: 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            horizontal?.let {
                it.setBounds(child.left, child.bottom, child.right, child.bottom + it.intrinsicHeight)
                it.draw(canvas)
            }
            vertical?.let {
                it.setBounds(child.right, child.top, child.right + it.intrinsicWidth, child.bottom)
                it.draw(canvas)
            }
        }
    }
}
