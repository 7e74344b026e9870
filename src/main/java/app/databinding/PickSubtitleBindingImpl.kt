/*
 * Binds a small layout whose root LinearLayout holds one TextView, and turns a tap on that text
 * into a camera request. The tap goes to ClickListener2, built with this binding and id 1, which
 * calls back onClick. onClick asks the held PickFragment's parent fragment to open the camera when
 * that parent implements PickContentCallbackView. setView or setViewModel store the fragment and
 * request a rebind, while executeBindings attaches the listener only on a full rebind; dirty flags
 * are read, set and cleared under a lock on this binding.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import callback.ClickListener2
import content.pick.PickFragment
import pick.PickContentCallbackView

class PickSubtitleBindingImpl(root: View) : ViewDataBinding(null, root, 0), ClickHandler {

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True from construction until executeBindings clears the flags to 0.
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun onClick(id: Int, view: View?) {
        // A tap before any fragment is set, or after it is set to null, does nothing.
        val viewModel = mViewModel ?: return
        if (viewModel.parentFragment is PickContentCallbackView) {
            (viewModel.parentFragment as PickContentCallbackView).onClickOpenCamera()
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // Only a full rebind (0x2) sets the listener. Setting the view model (0x1) changes nothing
        // here because onClick reads mViewModel on each click.
        if (dirtyFlags and 0x2L != 0L) {
            pickText.setOnClickListener(this.pickClick)
        }
    }

    fun setViewModel(viewModel: PickFragment?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(46)
        requestRebind()
    }

    var mViewModel: PickFragment? = null
    val pickText: TextView
    var mDirtyFlags: Long = -0x1L
    val pickClick: ClickListener2

    init {
        // Two slots are mapped: index 0 is the root LinearLayout and index 1 is the TextView.
        val os: Array<Any?> = ViewDataBinding.mapBindings(null, root, 2, null, null)
        (os[0] as LinearLayout).setTag(null)
        this.pickText = os[1] as TextView
        pickText.setTag(null)
        setRootTag(root)
        pickClick = ClickListener2(this, 1)
        // Replaces the all-ones starting flags with 0x2, so the first executeBindings attaches the
        // click listener.
        invalidateAll()
    }

    /** The page's fragment, as the including binding hands it over. */
    fun setView(view: PickFragment?) = setViewModel(view)
}
