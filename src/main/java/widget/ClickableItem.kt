package widget

import android.view.View

/** An item whose long press is told to its listener, with the item's target view. */
open class ClickableItem(@JvmField val target: View) {
    @JvmField
    var listener: View.OnLongClickListener? = null
}
