package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Runs before the next draw once an edge item's width changed: the list recomputes its item
 * offsets with the new width.
 */
class PreDrawAction(val kind: Int, val view: View, val parent: RecyclerView) : Runnable {
    override fun run() {
        parent.invalidateItemDecorations()
    }
}
