/*
 * Binds a PostListViewModel's page state to the empty-state text and the SwipeRefreshLayout, and
 * turns a swipe into a reload. executeBindings reads viewModel.pageState, shows emptyView when
 * isNoData is true and mirrors isRefresh into the spinner. It registers those two observables as
 * fields 0 and 1. A change to either one arrives in onFieldChange, which sets bit 1 or 2 so that
 * the next pass updates only the matching view. On a swipe, onRefresh sets isRefresh to true and
 * loads posts from 0. That set feeds back through field 1 into setRefreshing(true).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalbevan.giaibai.model.state.PageState;

import app.callback.RefreshHandler;
import app.posts.PostListViewModel;

public final class PageRefreshBindingImpl extends RefreshListBinding2 implements RefreshHandler {

    /**
     * Only the RecyclerView is found by id, into slot 4; slots 0 to 3 come from binding tags and
     * are the views whose tags the constructor clears.
     */
    public static final SparseIntArray PAGE_IDS;
    /**
     * Given to refreshLayout as its refresh listener; it is built with this binding and source id
     * 1.
     */
    public final ListenerHolder mboundView1;
    /**
     * Bit 1 follows isNoData, bit 2 isRefresh, and bit 8 the full rebind from invalidateAll(), which replaces
     * this -1 with 8. Mask 13 is 1|4|8 and mask 14 is 2|4|8.
     */
    public long mDirtyFlags = -1;

    public final FrameLayout container;
    public final TextView emptyView;

    static {
        PAGE_IDS = new SparseIntArray();
        PAGE_IDS.put(2131362547, 4);
    }

    public PageRefreshBindingImpl(View root) {
        // Five slots: 0 container, 1 refresh layout, 2 shimmer, 3 empty text, 4 list.
        this(root, mapBindings(null, root, 5, null, PAGE_IDS));
    }

    // The layout's views are mapped once and shared with the super call.
    private PageRefreshBindingImpl(View root, Object[] bindings) {
        super(null, root, ((SwipeRefreshLayout) bindings[1]), ((RecyclerView) bindings[4]), ((ShimmerFrameLayout) bindings[2]));
        container = ((FrameLayout) bindings[0]);
        container.setTag(null);
        emptyView = ((TextView) bindings[3]);
        emptyView.setTag(null);
        refreshLayout.setTag(null);
        shimmerLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() requests the first pass, so the listener exists whenever bit 8
        // attaches it.
        mboundView1 = new ListenerHolder(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int refreshVisibility;
        boolean isRefresh;
        PostListViewModel viewModel = mViewModel;
        ObservableBoolean isRefreshValue = null;

        // Mask 15 covers every input bit. With a null view model both observables are null, so
        // updateRegistration drops any old listeners, the empty text is hidden and refreshing is
        // false.
        if ((dirtyFlags & 15) != 0) {
            PageState pageViewState = viewModel != null ? viewModel.pageState : null;

            if ((dirtyFlags & 13) != 0) {
                ObservableBoolean isNoData;
                if (pageViewState != null) {
                    isNoData = pageViewState.isNoData();
                } else {
                    isNoData = null;
                }
                // Registering on every pass moves the listener when pageState hands back a
                // different ObservableBoolean, so changes to the old one stop arriving.
                updateRegistration(0, isNoData);
                boolean isNoDataValue = false;

                if (isNoData != null) {
                    isNoDataValue = isNoData.get();
                }
                if ((dirtyFlags & 13) != 0) {
                    if (isNoDataValue) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // Example: isNoData true gives VISIBLE; false or null gives GONE.
                refreshVisibility = isNoDataValue ? View.VISIBLE : View.GONE;
            } else {
                refreshVisibility = 0;
            }

            if ((dirtyFlags & 14) != 0) {
                isRefreshValue = pageViewState != null ? pageViewState.isRefresh() : null;
                updateRegistration(1, isRefreshValue);
                isRefresh = false;
                if (isRefreshValue != null) {
                    isRefresh = isRefreshValue.get();
                }
            } else {
                isRefresh = false;
            }
        } else {
            refreshVisibility = 0;
            isRefresh = false;
        }
        // Skipped when only bit 2 changed, so an isRefresh change leaves the empty text alone.
        if ((dirtyFlags & 13) != 0) {
            emptyView.setVisibility(refreshVisibility);
        }
        // Only invalidateAll() sets bit 8 in this class, so the listener is attached on a full rebind, not on
        // every state change.
        if ((dirtyFlags & 8) != 0) {
            refreshLayout.setOnRefreshListener(mboundView1);
        }
        // Runs on bit 2 or a full rebind; bit 1 alone leaves the spinner as it is.
        if ((dirtyFlags & 14) != 0) {
            refreshLayout.setRefreshing(isRefresh);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 8. Since 8 lies in masks 13 and 14 and is also tested on
            // its own for the listener, a full pass refreshes everything.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int index) {
        switch (fieldId) {
            // Field 0 is isNoData and field 1 is isRefresh, matching the first arguments used when
            // executeBindings() reads them.
            case 0:
                ObservableBoolean isNoData = (ObservableBoolean) value;
                // Returning true makes the base class rebind; bit 1 then limits the pass to the
                // empty-text step.
                return onChangePageState(index);
            case 1:
                return onChangePageStateRefresh((ObservableBoolean) value, index);
            default:
                return false;
        }
    }

    public final boolean onChangePageState(int index) {
        // Only property id 0 marks bit 1; any other id returns false and no rebind is requested.
        switch (index) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePageStateRefresh(ObservableBoolean refreshState, int index) {
        switch (index) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onRefresh() {
        PostListViewModel viewModel = mViewModel;

        // With no view model the swipe does nothing here.
        if (viewModel != null) {
            // Setting the flag before loading keeps the spinner shown through field 1 until
            // isRefresh is set back to false.
            viewModel.pageState.isRefresh().set(true);
            viewModel.loadPosts(0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Public, so the fragment that sets the view model can ask for the rebind. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
