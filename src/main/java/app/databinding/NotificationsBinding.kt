package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dispatch2.DispatchHandler
import app.ui.DialogHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalbevan.giaibai.R
import callback.ClickHandler
import callback.ClickListener2
import app.callback.RefreshHandler

/**
 * Notification list binding. Observable fields on the view model drive list visibility, the
 * no-data text and the refresh spinner.
 */
class NotificationsBinding private constructor(root: View, bindings: Array<Any?>) : RefreshShimmerBinding(
    null,
    root,
    bindings[1] as SwipeRefreshLayout,
    bindings[5] as RecyclerView,
    bindings[2] as ShimmerFrameLayout
), RefreshHandler, ClickHandler {

    /**
     * Six views are collected. list_container is mapped to index 5, which the superclass receives
     * as the RecyclerView.
     */
    constructor(root: View) : this(root, ViewDataBinding.o(root, 6, null, sViewsWithIds))

    var dirtyFlags: Long = -1L
    val rootLayout: FrameLayout
    val noDataText: TextView
    val listContainer: LinearLayout
    val refreshHandler1: ListenerHolder
    val mClickListener2: ClickListener2

    init {
        this.rootLayout = bindings[0] as FrameLayout
        this.rootLayout.setTag(null)
        this.noDataText = bindings[3] as TextView
        this.noDataText.setTag(null)
        this.listContainer = bindings[4] as LinearLayout
        this.listContainer.setTag(null)
        refreshLayout.setTag(null)
        shimmerLayout.setTag(null)
        setRootTag(root)
        // The ids 1 and 2 come back as sourceId. Each handler ignores it, because only one source
        // of each kind exists.
        refreshHandler1 = ListenerHolder(this, 1)
        mClickListener2 = ClickListener2(this, 2)
        invalidateAll()
    }

    /**
     * Asks for confirmation before marking every notification as read. With no view model the
     * click does nothing.
     */
    override fun onClick(sourceId: Int, view: View) {
        val viewModel = viewModel
        if (viewModel != null) {
            val fragment = viewModel.view
            val activity = fragment.requireActivity()
            DialogHelper.showConfirm(
                activity,
                "Bạn chắc chắn muốn đánh dấu đã đọc tất cả thông báo?",
                DispatchHandler(fragment, 6)
            )
        }
    }

    /**
     * Sets the refresh flag, which also drives the spinner through slot 2, then reloads from page
     * 0.
     */
    override fun onRefresh() {
        val viewModel = viewModel
        if (viewModel != null) {
            viewModel.pageState.isRefresh().set(true)
            viewModel.loadPage(0)
        }
    }

    override fun executeBindings() {
        // Flags are read and cleared under the lock. A change reported during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = viewModel
        var countVisibility = 0
        var refreshing = false
        var noDataVisibility = 0
        if (dirtyFlags and 0x1fL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val count = viewModel?.count
                // Registering under slot 0 routes later changes of the count to bit 0x1 in p. A
                // null view model clears the slot.
                updateRegistration(0, count)
                // A null count or value counts as 0, so the list container is hidden (8 is GONE, 0
                // is VISIBLE).
                val hasCount = ViewDataBinding.safeUnbox(count?.get() as Int?) > 0
                dirtyFlags = dirtyFlags or if (hasCount) 256L else 128L
                countVisibility = if (!hasCount) 8 else 0
            }
            if (dirtyFlags and 0x1eL != 0L) {
                val pageState = viewModel?.pageState
                if (dirtyFlags and 0x1aL != 0L) {
                    val noData = pageState?.isNoData()
                    updateRegistration(1, noData)
                    // A missing flag reads as false, which hides the no-data text.
                    val isNoData = noData?.get() ?: false
                    dirtyFlags = dirtyFlags or if (isNoData) 64L else 32L
                    noDataVisibility = if (!isNoData) 8 else 0
                }
                if (dirtyFlags and 0x1cL != 0L) {
                    val refresh = pageState?.isRefresh()
                    updateRegistration(2, refresh)
                    refreshing = refresh?.get() ?: false
                }
            }
        }
        if (dirtyFlags and 0x1aL != 0L) {
            noDataText.visibility = noDataVisibility
        }
        // These listeners never change, so they are attached only on a full invalidation (bit
        // 0x10).
        if (dirtyFlags and 0x10L != 0L) {
            listContainer.setOnClickListener(mClickListener2)
            refreshLayout.setOnRefreshListener(refreshHandler1)
        }
        if (dirtyFlags and 0x19L != 0L) {
            listContainer.visibility = countVisibility
        }
        if (dirtyFlags and 0x1cL != 0L) {
            refreshLayout.isRefreshing = refreshing
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Bit 0x10 is part of every mask tested in executeBindings, so setting only this bit rebinds
     * every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Only fieldId 0 marks the binding dirty. Other field ids are reported as unhandled.
     */
    override fun p(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelCount(fieldId)
            1 -> onChangeViewModelNoData(fieldId)
            2 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                true
            } else {
                false
            }
            else -> false
        }
    }

    fun onChangeViewModelCount(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelNoData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.list_container, 5)
        }
    }
}
