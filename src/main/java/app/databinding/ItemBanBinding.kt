/*
 * Binds a grid item whose action row is shown only while the item is selected; tapping the row
 * asks for confirmation to ban. setSelected stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings then shows or hides actionRow, and on bit 0x8 from invalidateAll attaches the
 * single ClickListener2. That click opens a DialogHelper confirmation built from postAction's
 * dialog.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter2.MultiHandler
import callback.ClickHandler
import callback.ClickListener2
import app.ui.DialogHelper

class ItemBanBinding private constructor(view: View, bindings: Array<Any?>) :
    FrameGridBinding(
        null,
        view,
        bindings[6] as FrameLayout,
        bindings[7] as FrameLayout,
        bindings[8] as FrameLayout,
        bindings[2] as FrameLayout,
        bindings[3] as AppCompatImageView,
        bindings[1] as LinearLayout,
        bindings[0] as ConstraintLayout,
        bindings[5] as View
    ), ClickHandler {
    val banCallback: ClickListener2
    override fun onFieldChange(localFieldId: Int, localField: Any, fieldId: Int): Boolean {
        return false
    }

    var dirtyFlags: Long = -0x1L
    /**
     * The id and view are ignored because only one callback exists. With postAction null the tap
     * does nothing. The MultiHandler is built from the dialog and the fixed value 19.
     */
    override fun onClick(bindingIndex: Int, sourceItem: View) {
        val action = postAction
        if (action != null) {
            val dialog = action.dialog
            DialogHelper.showConfirm(
                dialog.requireActivity(),
                "Chắc chắn muốn ban?",
                MultiHandler(dialog, 19)
            )
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val checked = selected
        // Set by 0x1 from setSelected or 0x8 from invalidateAll. A null selection counts as false
        // and hides the row with GONE (8).
        val flags = dirtyFlags and 9
        var visibility = 0
        if (flags != 0L) {
            val value = checked ?: false
            if (flags != 0L) {
                dirtyFlags = if (value) dirtyFlags or 0x20L else dirtyFlags or 0x10L
            }
            if (!value) {
                visibility = 8
            }
        }
        if (dirtyFlags and 9 != 0L) {
            this.actionRow.setVisibility(visibility)
        }
        if (dirtyFlags and 0x8 != 0L) {
            this.actionRow.setOnClickListener(banCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Overwrites the pending bits with 0x8, which both the visibility block and the listener block
     * test.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8
        }
        requestRebind()
    }

    override fun setSelected(value: Boolean?) {
        selected = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * sViewsWithIds fills slots 2 to 8 by view id. Slots 0 and 1 are not in the table.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 9, null, sViewsWithIds))

    companion object {
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362246, 2)
            sViewsWithIds.put(2131362276, 3)
            sViewsWithIds.put(2131362784, 4)
            sViewsWithIds.put(2131362799, 5)
            sViewsWithIds.put(2131362222, 6)
            sViewsWithIds.put(2131362223, 7)
            sViewsWithIds.put(2131362228, 8)
        }
    }

    /**
     * Placed after the companion object and the property initializers, so banCallback is set
     * before invalidateAll schedules the first binding.
     */
    init {
        this.actionRow.setTag(null)
        this.rootLayout.setTag(null)
        setRootTag(view)
        banCallback = ClickListener2(this, 1)
        invalidateAll()
    }

    /**
     * Another name for the superclass container view, used so init can clear its tag.
     */
    private val rootLayout: ConstraintLayout
        get() = container
}
