/*
 * Binds a feed screen: a swipe-to-refresh list, an included loading holder, an included no-data
 * layout and a prompt that opens the login screen. setToolbarViewModel stores the view model and
 * flags a rebind. executeBindings reads the model's tab, login state and pageState, subscribes to
 * pageState's noData, loadingFirst and refresh observables, and sets visibility and the refreshing
 * spinner. Bits 0x1 no data, 0x4 first load, 0x8 refresh, 0x10 view model and 0x20 full refresh
 * steer which views change, and the two included bindings are invalidated, checked and executed
 * together with this one.
 */
package app.databinding

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.answers.AnswerListViewModel
import app.feed.FeedTab
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.view.user.login.LoginActivity
import androidx.databinding.ViewDataBinding.IncludedLayouts
import callback.ClickHandler
import callback.ClickListener2
import app.callback.RefreshHandler

class NewsFeedBinding private constructor(root: View, bindings: Array<Any?>) : ToolbarRefreshBinding(
    null,
    root,
    bindings[5] as ShimmerVisibilityBinding,
    bindings[1] as SwipeRefreshLayout,
    bindings[3] as RecyclerView,
    bindings[4] as TextView
), RefreshHandler, ClickHandler {

    /**
     * includes describes the two layouts pulled into the container at index 2; no views are
     * matched by id.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 7, includes, null))

    var dirtyFlags: Long = -1L
    val rootLayout: FrameLayout
    val noDataLayout: FrameVisibilityBinding
    val mRefreshHandler1: ListenerHolder
    val mClickListener2: ClickListener2

    init {
        val toolbar = toolbar
        if (toolbar != null) {
            // setContainedBinding makes the included binding part of this one, so rebinds here
            // reach it.
            setContainedBinding(toolbar)
        }
        this.rootLayout = bindings[0] as FrameLayout
        this.rootLayout.setTag(null)
        (bindings[2] as LinearLayout).setTag(null)
        this.noDataLayout = bindings[6] as FrameVisibilityBinding
        if (noDataLayout != null) {
            setContainedBinding(noDataLayout)
        }
        refreshLayout.setTag(null)
        recyclerView.setTag(null)
        emptyText.setTag(null)
        setRootTag(root)
        // Listener holders with source ids 1 and 2; they are attached only on a full refresh.
        mRefreshHandler1 = ListenerHolder(this, 1)
        mClickListener2 = ClickListener2(this, 2)
        invalidateAll()
    }

    fun onChangeViewModelLoadingFirst(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelNoData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    /**
     * Starts the login activity from the view's activity; with no view model the click does
     * nothing.
     */
    override fun onClick(sourceId: Int, view: View) {
        val viewModel = toolbarViewModel
        if (viewModel != null) {
            val context: Context = viewModel.view.requireActivity()
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * Pull-to-refresh hands off to the view's refreshFeed; the spinner state comes from the
     * refresh observable, not from here.
     */
    override fun onRefresh() {
        val viewModel = toolbarViewModel
        if (viewModel != null) {
            viewModel.view.refreshFeed()
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = toolbarViewModel
        var loginVisibility = 0
        var listVisibility = 0
        var noData = false
        var loadingFirst = false
        var refreshing = false
        var recyclerVisibility = 0
        if (dirtyFlags and 0x3dL != 0L) {
            // Example: loadingFirst true keeps the list GONE and shows the included holder; once
            // it turns false the list becomes visible and the holder is hidden.
            recyclerVisibility = 8
            if (dirtyFlags and 0x30L != 0L) {
                // The login prompt replaces the list on the viewed tab until loading has happened.
                var showLogin = false
                if (viewModel != null) {
                    // Example: tab VIEWED with isLogin false shows emptyText and hides the refresh
                    // layout, while any other tab or no view model does the opposite. isLogin is
                    // read but not registered, so a login change shows only after the view model
                    // is set again or everything is invalidated.
                    showLogin = viewModel.tab == FeedTab.VIEWED && viewModel.isLogin.get() == false
                }
                dirtyFlags = dirtyFlags or if (showLogin) 640L else 320L
                loginVisibility = if (showLogin) 0 else 8
                listVisibility = if (showLogin) 8 else 0
            }
            // A null view model or pageState makes each flag read as false.
            val pageState = viewModel?.pageState
            if (dirtyFlags and 0x31L != 0L) {
                val isNoData = pageState?.isNoData
                // Slots 0, 2 and 3 follow the noData, loadingFirst and refresh observables; each
                // change returns through onFieldChange and sets bit 0x1, 0x4 or 0x8.
                updateRegistration(0, isNoData)
                noData = isNoData?.get() ?: false
            }
            if (dirtyFlags and 0x34L != 0L) {
                val isLoadingFirst = pageState?.isLoadingFirst
                updateRegistration(2, isLoadingFirst)
                loadingFirst = isLoadingFirst?.get() ?: false
                dirtyFlags = dirtyFlags or if (loadingFirst) 2048L else 1024L
                if (!loadingFirst) {
                    recyclerVisibility = 0
                }
            } else {
                recyclerVisibility = 0
            }
            if (dirtyFlags and 0x38L != 0L) {
                val isRefresh = pageState?.isRefresh
                updateRegistration(3, isRefresh)
                refreshing = isRefresh?.get() ?: false
            }
        }
        if (dirtyFlags and 0x34L != 0L) {
            // The included holder takes the first-load flag, so it shows exactly while the list is
            // hidden.
            toolbar.setVisible(loadingFirst)
            recyclerView.visibility = recyclerVisibility
        }
        if (dirtyFlags and 0x31L != 0L) {
            noDataLayout.setVisible(noData)
        }
        if (dirtyFlags and 0x30L != 0L) {
            refreshLayout.visibility = listVisibility
            emptyText.visibility = loginVisibility
        }
        if (dirtyFlags and 0x20L != 0L) {
            refreshLayout.setOnRefreshListener(mRefreshHandler1)
            emptyText.setOnClickListener(mClickListener2)
        }
        if (dirtyFlags and 0x38L != 0L) {
            refreshLayout.isRefreshing = refreshing
        }
        // Running the included bindings last lets the visibility values set on them above take
        // effect in this same pass.
        executeBindingsOn(toolbar)
        executeBindingsOn(noDataLayout)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (toolbar.hasPendingBindings()) {
            return true
        }
        if (noDataLayout.hasPendingBindings()) {
            return true
        }
        return false
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        // A full refresh also invalidates both included bindings so they rebind too.
        toolbar.invalidateAll()
        noDataLayout.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelNoData(fieldId)
            1 -> onChangeNewFeedHolder(fieldId)
            2 -> onChangeViewModelLoadingFirst(fieldId)
            // fieldId 0 is a whole-value change of the refresh observable; it sets bit 0x8, so
            // only the spinner state is redone.
            3 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                true
            } else {
                false
            }
            else -> false
        }
    }

    override fun setToolbarViewModel(viewModel: AnswerListViewModel?) {
        this.mToolbarViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(47)
        requestRebind()
    }

    fun onChangeNewFeedHolder(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    companion object {

        private val includes: IncludedLayouts = IncludedLayouts(7)

        init {
            // Included layouts placed inside the view at index 2.
            includes.setIncludes(
                2,
                arrayOf("include_holder_newfeed", "include_nodata_newfeed"),
                intArrayOf(5, 6),
                intArrayOf(R.layout.include_holder_newfeed, R.layout.include_nodata_newfeed)
            )
        }
    }

    /** The list, as the base holds it. */
    val recyclerView: RecyclerView get() = rvQuestAnswer
}
