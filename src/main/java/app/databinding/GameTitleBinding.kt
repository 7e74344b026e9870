/*
 * Binds a header made of tabs and a pager. The views found by mapBindings go either to the
 * TabsBinding base (image, tab strip, pager) or are kept here (root, title). invalidateAll marks
 * bit 0x2 and requests a rebind. executeBindings then writes the title from the view model's game
 * name and sets the image's click listener. That listener's onClick dismisses the view model's
 * screen.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.adapters.BindingAdapters
import callback.ClickHandler
import callback.ClickListener2

class GameTitleBinding private constructor(view: View, os: Array<Any?>): TabsBinding(null, view, os[1] as AppCompatImageView, os[3] as TabLayout, os[4] as ViewPager),ClickHandler{

    companion object {
        /**
         * Puts two layout ids at binding slots 3 and 4, which are the slots the constructor hands
         * on as the TabLayout and the ViewPager.
         */
        val sViewsWithIds =
            SparseIntArray().apply {
                put(2131362679, 3)
                put(2131362803, 4)

            }
    }

    var mDirtyFlags: Long
    val titleText: TextView
    val mCallback3: ClickListener2

    constructor(view: View):  this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds))

    init {
        mDirtyFlags = -1L
        imageView.tag = null
        (os[0] as LinearLayout).tag = null
        titleText = (os[2] as TextView).apply {
            tag = null
        }
        setRootTag(view)
        mCallback3 = ClickListener2(this, 1)
        invalidateAll()
    }

    override fun onClick(sourceId: Int,view: View) {
        val vm = viewModel
        if (vm != null) {
            val screen = vm.view
              screen.dismiss()
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var s: String? = null
        // Flags are read and zeroed under the same lock that invalidateAll takes, so a mark made
        // during this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = viewModel
        // Mask 3 includes bit 0x2, so the pass that follows invalidateAll builds the title as well
        // as attaching the listener.
        if (dirtyFlags and 3L != 0L) {
            val game = vm?.type
            s = "Xếp Hạng " + game?.nameGame
        }
        if (dirtyFlags and 2L != 0L) {
            // initiate view listener
            imageView.setOnClickListener(mCallback3)
        }
        if (dirtyFlags and 3L != 0L) {BindingAdapters.setText(titleText,s)}
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll(){
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
