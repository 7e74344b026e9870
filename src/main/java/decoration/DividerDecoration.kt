/*
 * Works in two passes with the same rules: getItemOffsets reserves space to the right of and below
 * a cell, and onDraw paints the drawables into that space. A cell's column is position % spanCount
 * and its row is position / spanCount, so cells are expected to fill the grid row by row in
 * adapter order.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lines between the cells of a grid of spanCount columns: vertical between columns, horizontal
 * between rows, each as thick as its drawable.
 */
class DividerDecoration(val vertical: Drawable?, val horizontal: Drawable?, val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position (-1, as while it is being removed) gets no offset.
        if (position < 0) return
        // Cells in the last column get no right gap: with spanCount 3, positions 2, 5 and 8 get
        // none.
        if (position % spanCount != spanCount - 1) outRect.right = vertical?.intrinsicWidth ?: 0
        // Only rows before the last get a bottom gap: with 7 items and spanCount 3 the last row is
        // (7-1)/3 = 2, so positions 0 to 5 get one and position 6 does not.
        if (position / spanCount < (state.itemCount - 1) / spanCount) outRect.bottom = horizontal?.intrinsicHeight ?: 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0) continue
            if (vertical != null && position % spanCount != spanCount - 1) {
                // The line sits just outside the child's right edge, in the gap getItemOffsets
                // reserved.
                vertical.setBounds(child.right, child.top, child.right + vertical.intrinsicWidth, child.bottom)
                vertical.draw(canvas)
            }
            if (horizontal != null && position / spanCount < (state.itemCount - 1) / spanCount) {
                horizontal.setBounds(child.left, child.bottom, child.right, child.bottom + horizontal.intrinsicHeight)
                horizontal.draw(canvas)
            }
        }
    }
}
