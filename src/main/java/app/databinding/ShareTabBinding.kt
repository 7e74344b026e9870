/*
 * Binds a tabbed header, with a share title, a badge and an included waiting layout, to a view
 * model. mapBindings fills ten slots, and slot 4 is built from the included layout and held as
 * toolbar. The toolbar's bindings are run, checked and invalidated together with this binding's
 * own. executeBindings watches the label, enabled flag, waiting flag and badge on slots 0, 1, 3
 * and 4, and redraws only the views whose bits are set. The title is clickable and shares a link
 * built from the selected content keys.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jalbevan.giaibai.R
import app.adapters.BindingAdapters
import androidx.databinding.ViewDataBinding.IncludedLayouts as LayoutIncludes
import callback.ClickHandler
import callback.ClickListener2
import app.model.content.PickTab
import app.support.ActivityUtils

class ShareTabBinding private constructor(view: View, os: Array<Any?>) : MainTabsBinding(null, view, os[3] as TextView, os[5] as FrameLayout, os[6] as AppCompatImageView, os[4] as LinearContainerBinding, os[8]as View, os[0] as LinearLayout, os[7] as TabLayout, os[2] as TextView, os[9] as ViewPager),ClickHandler {

    companion object {
        private val sIncludes: LayoutIncludes
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Declares that the view at index 1 includes include_is_wait_update at slot 4; that
            // slot becomes the toolbar binding passed to the base.
            sIncludes = LayoutIncludes(10).apply {
                setIncludes(1, arrayOf("include_is_wait_update"), intArrayOf(4), intArrayOf(R.layout.include_is_wait_update))
            }
        }

        init {
            // Views found by id get slots 5 to 9, which the constructor casts in the order the
            // base constructor expects.
            sViewsWithIds.put(R.id.shadow, 5)
            sViewsWithIds.put(R.id.toolbar, 6)
            sViewsWithIds.put(R.id.background, 7)
            sViewsWithIds.put(R.id.main_tab, 8)
            sViewsWithIds.put(R.id.viewpager, 9)
        }
    }

    var mDirtyFlags: Long
    val mCallback2: ClickListener2

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 10, sIncludes, sViewsWithIds))

    init {
        mDirtyFlags = -1L
        titleView.tag = null
        // Links the included binding to this one as its containing binding.
        setContainedBinding(toolbar)
        tabContainer.tag = null
        (os[1] as ConstraintLayout).tag = null
        badgeView.tag = null
        setRootTag(view)
        // Source id 1; only the title view uses this listener.
        mCallback2 = ClickListener2(this, 1)
        invalidateAll()
    }

    /**
     * Handles slot 3, the waiting flag. Bit 0x8 shows or hides the included layout.
     */
    fun onChangeViewModelIsWait(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    /**
     * Handles slot 0, the share label. Bit 0x1 rewrites the title text.
     */
    fun onChangeViewModelUser(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    /**
     * Builds the share text on each click. The keys of the selected pick's content are joined with
     * commas, each '/' is turned into %2F, and the result goes through ActivityUtils.encode; for
     * keys a/b and c, encode receives a%2Fb,c. With no model or host nothing happens, and with no
     * selection the link stays null. Nothing is shared when host.activity is null.
     */
    override fun onClick(sourceId: Int, view: View) {
        val vm = viewModel
        if (vm != null) {
            val host = vm.host ?: return
            var link: String? = null
            val context = host.requireActivity()
            val selected = host.viewModel.pickType.selected
            val ids = selected?.selectedContent?.keys
            if (ids != null) {
                link = ActivityUtils.encode(ids.joinToString(",").replace("/", "%2F"))
            }
            val string = context.getString(R.string.copy_s, link)
            val activity = host.activity
            if (activity != null) {
                ActivityUtils.shareText(activity, string)
            }
        }
    }

    /**
     * Uses the same per-bit scheme as the home binding. 0x7B joins every bit read here, and each
     * view mask is its slot's bit plus 0x20 and 0x40.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = viewModel
        var alpha = 0.0f
        val shareVisibility: Int
        val enabled: Boolean
        val badgeText: String?
        val titleText: String?
        val waitVisibility: Int
        if (dirtyFlags and 0x7BL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                val title = vm?.shareLabel
                updateRegistration(0, title)
                titleText = title?.get()
            } else {
                titleText = null
            }
            if (dirtyFlags and 0x60L != 0L) {
                // pickType is read without a registration, so this visibility is recomputed only
                // on bits 0x20 or 0x40. Tabs other than SHARE hide the title (8, View.GONE).
                val isShare = vm?.pickType == PickTab.SHARE
                dirtyFlags = dirtyFlags or (if (isShare) 256L else 128L)
                shareVisibility = if (!isShare) 8 else 0
            } else {
                shareVisibility = 0
            }
            if (dirtyFlags and 0x62L != 0L) {
                val titleEnabled = vm?.titleEnabled
                updateRegistration(1, titleEnabled)
                enabled = ViewDataBinding.safeUnbox(titleEnabled?.get())
                dirtyFlags = dirtyFlags or (if (enabled) 4096L else 2048L)
                // A disabled title stays visible at half opacity. The 0.0 default in the outer
                // else never reaches the view, because the 0x62 block is skipped in that case.
                alpha = if (enabled) 1.0f else 0.5f
            } else {
                enabled = false
            }
            if (dirtyFlags and 0x68L != 0L) {
                val isWait = vm?.isWait
                updateRegistration(3, isWait)
                val waiting = ViewDataBinding.safeUnbox(isWait?.get())
                dirtyFlags = dirtyFlags or (if (waiting) 1024L else 512L)
                // Unlike the title, the included layout is visible (0) only while waiting.
                waitVisibility = if (waiting) 0 else 8
            } else {
                waitVisibility = 0
            }
            if (dirtyFlags and 0x70L != 0L) {
                val badge = vm?.badge
                updateRegistration(4, badge)
                badgeText = badge?.get()
            } else {
                badgeText = null
            }
        } else {
            shareVisibility = 0
            waitVisibility = 0
            badgeText = null
            enabled = false
            titleText = null
            alpha = 0.0f
        }
        // The listener is attached only on a full invalidate (0x40).
        if (dirtyFlags and 0x40L != 0L) {
            titleView.setOnClickListener(mCallback2)
        }
        if (dirtyFlags and 0x62L != 0L) {
            titleView.isEnabled = enabled
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                titleView.alpha = alpha
            }
        }
        if (dirtyFlags and 0x61L != 0L) {
            BindingAdapters.setText(titleView, titleText)
        }
        if (dirtyFlags and 0x60L != 0L) {
            titleView.setVisibility(shareVisibility)
        }
        if (dirtyFlags and 0x68L != 0L) {
            toolbar.root.setVisibility(waitVisibility)
        }
        if (dirtyFlags and 0x70L != 0L) {
            BindingAdapters.setText(badgeView, badgeText)
        }
        // Runs the included layout's pending bindings after this binding's own views.
        executeBindingsOn(toolbar)
    }

    /**
     * Reports pending work when either this binding or the included one has marked work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Marks 0x40 (all views and the listener) and invalidates the included binding too, so both
     * redraw on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        toolbar.invalidateAll()
        requestRebind()
    }

    /**
     * Slots map to bits 0→0x1, 1→0x2, 2→0x4, 3→0x8, 4→0x10; only fieldId 0 marks anything.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelUser(fieldId)
            1 -> onChangeViewModelTabs(fieldId)
            2 -> onChangeViewModelShares(fieldId)
            3 -> onChangeViewModelIsWait(fieldId)
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                        return true
                    }
                }
                false
            }
            else -> false
        }
    }

    fun onChangeViewModelShares(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * Handles slot 1, the enabled flag. Bit 0x2 updates the title's enabled state and alpha.
     */
    fun onChangeViewModelTabs(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Accepts no variables, so it returns false for every id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * Widens requestRebind to public, so callers outside the binding can trigger a rebind.
     */
    public override fun requestRebind() = super.requestRebind()
}
