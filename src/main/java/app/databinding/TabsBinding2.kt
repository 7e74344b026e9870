package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import callback.ClickHandler
import callback.ClickListener2
import com.google.android.material.tabs.TabLayout
import com.jalbevan.giaibai.R
import ranking.PageViewModel

/**
 * Binds the close button; tabs and pager come from slots 4 and 5 of the six inflated views.
 */
class TabsBinding2 : TabPagerBinding, ClickHandler {
    /**
     * Bit 0x1 marks a new view model, 0x2 a full invalidation.
     */
    var mDirtyFlags: Long = -1
    val closeButton: AppCompatImageView
    val closeClickListener: ClickListener2

    /**
     * Only one listener (id 1) exists, so the source id is ignored; with no view model the click
     * does nothing.
     */
    override fun onClick(i: Int, view: View) {
        val pageViewModel = this.mViewModel
        if (pageViewModel != null) {
            pageViewModel.view.dismiss()
        }
    }

    override fun setViewModel(pageViewModel: PageViewModel?) {
        this.mViewModel = pageViewModel
        synchronized(this) {
            // executeBindings never reads bit 0x1; onClick reads mViewModel at click time, so a
            // new view model applies without rebinding.
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(47)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }

        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so nothing is reported.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var j: Long
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0
        }
        // The listener is attached only after invalidateAll.
        if (j and 2 != 0L) {
            this.closeButton.setOnClickListener(closeClickListener)
        }
    }

    private constructor(view: View, objArr: Array<Any?>) : super(null, view, objArr[4] as TabLayout, objArr[5] as ViewPager) {
        (objArr[0] as CoordinatorLayout).setTag(null)
        closeButton = objArr[1] as AppCompatImageView
        this.closeButton.setTag(null)
        setRootTag(view)
        closeClickListener = ClickListener2(this, 1)
        invalidateAll()
    }

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds))

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appbar, 2)
            sViewsWithIds.put(R.id.close_button, 3)
            sViewsWithIds.put(R.id.pager_tab, 4)
            sViewsWithIds.put(R.id.vp_pager, 5)
        }
    }
}
