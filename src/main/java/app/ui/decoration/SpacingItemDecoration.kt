/*
 * Sets item offsets in one of two modes chosen by the constructor. Given an edge width, it places
 * that spacing around items as a horizontal, vertical or grid list needs. With no argument, it
 * pads the first and last items so each can sit at the parent's center. It remembers their widths
 * and registers a one-shot pre-draw action when one changes.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.PreDrawAction
import androidx.core.view.OneShotPreDrawListener

class SpacingItemDecoration : RecyclerView.ItemDecoration {
    // 0: spacing around every item; otherwise the first and last item are centered
    val layoutMode: Int
    /**
     * Mode 0: the spacing in pixels. Mode 1: the first item's width at the last offset pass.
     */
    var edgeWidth: Int = 0
    /**
     * Mode 0: the list-type code. Mode 1: the last item's width at the last offset pass. The
     * edge-width constructor sets 0, so the horizontal layout applies unless a caller sets another
     * code or -1.
     */
    var lastWidth: Int = 0

    constructor() : super() {
        layoutMode = 1
    }

    constructor(edgeWidth: Int) : super() {
        layoutMode = 0
        this.edgeWidth = edgeWidth
        this.lastWidth = 0
    }

    override
    fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (layoutMode == 0) {
            val tmp = parent.getChildViewHolder(view)
            val itemPosition: Int = tmp.getAdapterPosition()
            val itemCount: Int = state.getItemCount()
            val layoutManager = parent.getLayoutManager();
            // In this mode lastWidth holds the list type: 0 horizontal, 1 vertical, 2 grid, -1 detect it
            if (lastWidth == -1) {
                // GridLayoutManager is tested first because it is also a vertically scrolling
                // LinearLayoutManager and would otherwise count as a vertical list. The !! throws
                // when no layout manager is set.
                lastWidth = if (layoutManager is GridLayoutManager) {
                    2 // grid
                } else {
                    if (!layoutManager!!.canScrollHorizontally()) {
                        1 // vertical
                    } else {
                        0 // horizontal
                    }
                }
            }

            when(lastWidth){
                1 ->{ // vertical
                    rect.left = edgeWidth
                    rect.right = edgeWidth
                    rect.top = edgeWidth

                    // Only the last item gets a bottom offset, so adjacent items are one edgeWidth
                    // apart.
                    if (itemPosition != itemCount - 1) rect.bottom = 0 else rect.bottom = edgeWidth
                }
                2 ->{ // grid
                    // If the manager is not a grid, the rect keeps whatever values it came with.
                    if (layoutManager is GridLayoutManager) {
                        val spanCount = layoutManager.spanCount
                        // Rounded-up integer division. For example, 6 items over 3 spans gives row 2, so
                        // positions 3–5 get the bottom padding.
                        val row = (itemCount + spanCount - 1) / spanCount
                        rect.left = edgeWidth
                        // Only the last column gets a right offset: with 3 spans, position 5 has 5
                        // % 3 = 2.
                        if (itemPosition % spanCount == spanCount - 1) rect.right = edgeWidth else rect.right = 0
                        rect.top = edgeWidth
                        if (itemPosition / spanCount != row - 1) rect.bottom = 0 else rect.bottom = (edgeWidth)
                    }
                }
                0 ->{ // horizontal
                    rect.left = edgeWidth
                    if (itemPosition == itemCount - 1) rect.right = edgeWidth else rect.right = 0
                    rect.bottom = edgeWidth
                }
            }
        }
        else {
            super.getItemOffsets(rect, view, parent, state)
            val itemPosition = (view.getLayoutParams() as RecyclerView.LayoutParams)
                .getViewAdapterPosition()
            // The cast throws unless the layout manager is a LinearLayoutManager or a subclass.
            val layoutManager = parent.getLayoutManager() as LinearLayoutManager
            if (itemPosition == 0) {
                if (view.getWidth() != edgeWidth) {
                    OneShotPreDrawListener.add(view, PreDrawAction(0,view, parent))
                }
                edgeWidth = view.getWidth()
                // With a parent 1080 wide and a view 300 wide, left is 540 - 150 = 390, which puts
                // the view's center on the parent's.
                rect.left = parent.getWidth() / 2 - view.getWidth() / 2
                // If the item count exceeds 1 the right side is left to the neighbors; otherwise both sides
                // match, so a lone item sits centered.
                if (layoutManager.getItemCount() > 1) {
                    rect.right = 0
                } else {
                    rect.right = rect.left
                }
            } else if (itemPosition == layoutManager.getItemCount() - 1) {
                if (view.getWidth() != lastWidth) {
                    OneShotPreDrawListener.add(view, PreDrawAction(0,view, parent))
                }
                lastWidth = view.getWidth()
                rect.right = parent.getWidth() / 2 - view.getWidth() / 2
                rect.left = 0
            } else {
                rect.left = 0
                rect.right = 0
            }
        }
    }
}
