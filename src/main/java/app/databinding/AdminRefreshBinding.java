/*
 * Binds an admin list screen with pull-to-refresh to an AdminPresenter. The presenter's PageState
 * supplies two ObservableBoolean fields: noData shows or hides a text view, and isRefresh drives
 * the swipe layout's spinner. Setters and field callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. A swipe is routed through a ListenerHolder back to onRefresh, which marks the page as
 * refreshing and reloads page 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalbevan.giaibai.BR;
import com.jalbevan.giaibai.R;
import com.jalbevan.giaibai.model.state.PageState;
import com.jalbevan.giaibai.view.user.admin.ActivityAdminActivity;

import app.admin.AdminPresenter;
import app.callback.RefreshHandler;

@SuppressWarnings("unchecked")
public final class AdminRefreshBinding extends RecyclerListBinding implements RefreshHandler {
  /**
   * Maps layout view ids to slots in the bindings array filled by mapBindings; backButton goes to
   * slot 4 and listItemSwipe to slot 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.backButton, 4);
    sViewsWithIds.put(R.id.listItemSwipe, 5);
  }

  // views
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final SwipeRefreshLayout mboundView5;
  // listeners
  private final ListenerHolder mCallback1;

  /**
   * Dirty bits: 0x1 is a noData change, 0x2 an isRefresh change, 0x4 a new view model and 0x8 a
   * full invalidate. It starts at -1 (every bit set) until the constructor's invalidateAll
   * replaces it with 0x8.
   */
  public long mDirtyFlags = -1L;

  public AdminRefreshBinding(@NonNull View root) {
    // mapBindings scans the root into a 6-slot array, which the private constructor reads by
    // index.
    this(root, mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private AdminRefreshBinding(@NonNull View root, Object[] bindings) {
    // The base class gets slot 5 as the RecyclerView and slot 1 as the shimmer layout.
    super(null, root,
        (RecyclerView) bindings[5],
        (ShimmerFrameLayout) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Clearing each tag after its view is found leaves the bound views with no leftover layout
    // tags.
    this.mboundView5 = (SwipeRefreshLayout) bindings[2];
    this.mboundView5.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ListenerHolder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so pending bits become just 0x8. Because 0x8 lies in the 0xd, 0xe
      // and 0xf masks, the next pass recomputes every view.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 47 (the same id passed to notifyPropertyChanged in setViewModel) is
    // accepted; any other id returns false so the caller knows it was not handled.
    if (47 == variableId) {
      setViewModel((AdminPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AdminPresenter ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies in both the 0xd and 0xe masks, so a new view model re-reads both noData and
      // isRefresh.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ids match the updateRegistration slots used in executeBindings: 0 for noData
    // and 1 for isRefresh.
    switch (localFieldId) {
      case 0 :
        return onChangePageStateNoData((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangePageStateIsRefresh((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangePageStateNoData(ObservableBoolean PageStateNoData, int fieldId) {
    // Only a whole-object change (BR._all) marks the binding dirty; any other field id returns
    // false and triggers no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePageStateIsRefresh(ObservableBoolean PageStateIsRefresh, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during binding sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AdminPresenter viewModel = this.viewModel;
    PageState pageStateObj = null;
    boolean pageStateNoData = false;
    int viewModelPageStateNoDataViewVISIBLEViewGONE = 0;
    boolean pageStateIsRefresh = false;
    ObservableBoolean pageStateNoDataField = null;
    ObservableBoolean pageStateIsRefreshField = null;

    // 0xf is the union of the four input bits.
    if ((dirtyFlags & 0xfL) != 0) {

        if (viewModel != null) {
          // read viewModel.pageState
          pageStateObj = viewModel.pageState;
        }


        // 0xd is 0x1|0x4|0x8. For example, after setViewModel the flags are 0x4, and 0x4 & 0xd is
        // nonzero, so noData is read again.
        if ((dirtyFlags & 0xdL) != 0) {

                if (pageStateObj != null) {
                  // read viewModel.pageState.noData
                  pageStateNoDataField = pageStateObj.isNoData();
                }
                // Registers the current noData observable in slot 0 so its later changes come back
                // through onFieldChange case 0.
                updateRegistration(0, pageStateNoDataField);


                if (pageStateNoDataField != null) {
                  // read viewModel.pageState.noData.get()
                  pageStateNoData = pageStateNoDataField.get();
                }
            // Sets 0x20 or 0x10 in the local copy to record which visibility branch was taken.
            if((dirtyFlags & 0xdL) != 0) {
                if(pageStateNoData) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // With a null view model, page state or field, noData stays false and the text
                // view becomes GONE.
                viewModelPageStateNoDataViewVISIBLEViewGONE = ((pageStateNoData) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xe is 0x2|0x4|0x8: isRefresh changed, the view model was replaced, or a full
        // invalidate.
        if ((dirtyFlags & 0xeL) != 0) {


                if (pageStateObj != null) {
                  // read viewModel.pageState.isRefresh
                  pageStateIsRefreshField = pageStateObj.isRefresh();
                }
                // Slot 1 tracks the isRefresh observable; onFieldChange case 1 maps its changes to
                // bit 0x2.
                updateRegistration(1, pageStateIsRefreshField);


                if (pageStateIsRefreshField != null) {
                  // read viewModel.pageState.isRefresh.get()
                  pageStateIsRefresh = pageStateIsRefreshField.get();
                }
        }
    }
    // The listener never changes, so it is set only on a full invalidate.
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView5.setOnRefreshListener(mCallback1);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // If no isRefresh field could be read, this passes false and the spinner stops.
        this.mboundView5.setRefreshing(pageStateIsRefresh);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.mboundView3.setVisibility(viewModelPageStateNoDataViewVISIBLEViewGONE);
    }
  }

  // Swipe-to-refresh: mark the page as refreshing and reload from the first page.
  @Override
  public final void onRefresh() {
    // A local copy keeps the null check and the use on the same object.
    AdminPresenter viewModel = this.viewModel;
    if (viewModel != null) {
        // The presenter's view is cast to ActivityAdminActivity. The refresh then goes through
        // that activity's own view model rather than this binding's viewModel field.
        ActivityAdminActivity activity = (ActivityAdminActivity) viewModel.requireView();
        activity.getViewModel().pageState.isRefresh().set(true);
        activity.getViewModel().loadPage(0);
    }
  }
}
