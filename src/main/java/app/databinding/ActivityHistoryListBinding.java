/*
 * Binds the activity-history list screen: the view model's page state drives the empty-text
 * visibility and the swipe-refresh spinner. onRefresh() marks a refresh and loads page 0 through
 * the screen's view model. Bit 1 marks a noData change, bit 2 a refresh change, bit 4 a new view
 * model and bit 8 a full rebind. onFieldChange(), setState() and invalidateAll() set these bits,
 * and executeBindings() re-reads only the values whose mask is hit. When the view model changes,
 * the next pass registers the new page state's two ObservableBooleans in slots 0 and 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.RefreshHandler;
import app.history.ActivityHistoryViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalbevan.giaibai.model.state.PageState;
import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity;

public final class ActivityHistoryListBinding extends ShimmerListBinding2 implements RefreshHandler {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long pendingFlags;
   public final SwipeRefreshLayout swipeRefresh;
   public final TextView emptyView;
   public final RefreshListener refreshListener;

   static {
      // These ids fill slots 4 and 5 of the bindings array; the constructor hands slot 5 up as the
      // RecyclerView.
      VIEW_IDS.put(2131362270, 4);
      VIEW_IDS.put(2131362549, 5);
   }

   public ActivityHistoryListBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 6, null, VIEW_IDS));
   }

   private ActivityHistoryListBinding(View root, Object[] bindings) {
      super(null, root, (RecyclerView)bindings[5], (ShimmerFrameLayout)bindings[1]);
      AppCompatImageView imageView = (AppCompatImageView)bindings[4];
      this.pendingFlags = -1L;
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.swipeRefresh = (SwipeRefreshLayout)bindings[2];
      this.swipeRefresh.setTag((Object)null);
      this.emptyView = (TextView)bindings[3];
      this.emptyView.setTag((Object)null);
      this.shimmerLayout.setTag((Object)null);
      this.setRootTag(root);
      // The listener is created after the views are tagged and before invalidateAll() queues the first full
      // rebind.
      this.refreshListener = new RefreshListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void onRefresh() {
      ActivityHistoryViewModel state = this.state;
      if(state != null) {
         ActivityHistoryActivity activity = (ActivityHistoryActivity)state.getView();
         // The refresh flag is set before the load starts, so the spinner state is raised while
         // page 0 loads; with no view model the swipe does nothing.
         activity.getViewModel().pageState.isRefresh().set(true);
         activity.getViewModel().loadPage(0);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      ActivityHistoryViewModel state = this.state;
      boolean refreshing = false;
      int emptyVisibility;
      if((dirtyFlags & 15L) != 0L) {
         ObservableBoolean refresh = null;
         PageState pageState;
         if(state != null) {
            pageState = state.pageState;
         } else {
            pageState = null;
         }

         // 13 = bits 1, 4 and 8, so the empty view is rechecked when noData fires, when the view
         // model changes, or when everything is invalidated.
         long noDataFlags = dirtyFlags & 13L;
         if(noDataFlags != 0L) {
            ObservableBoolean noData;
            if(pageState != null) {
               noData = pageState.isNoData();
            } else {
               noData = null;
            }

            this.updateRegistration(0, noData);
            boolean isNoData;
            if(noData != null) {
               isNoData = noData.get();
            } else {
               isNoData = false;
            }

            if(noDataFlags != 0L) {
               dirtyFlags |= isNoData ? 32L : 16L;
            }

            // A null page state or flag counts as having data, so the empty text is GONE (8); it
            // is VISIBLE (0) only when noData reads true.
            if(!isNoData) {
               emptyVisibility = 8;
            } else {
               emptyVisibility = 0;
            }
         } else {
            emptyVisibility = 0;
         }

         // 14 = bits 2, 4 and 8. For example, a refresh change alone gives dirtyFlags 2, which
         // misses mask 13, so the empty view is left as it was and only setRefreshing() runs.
         if((dirtyFlags & 14L) != 0L) {
            if(pageState != null) {
               refresh = pageState.isRefresh();
            }

            this.updateRegistration(1, refresh);
            if(refresh != null) {
               refreshing = refresh.get();
            }
         }
      } else {
         emptyVisibility = 0;
      }

      // Only invalidateAll() sets bit 8, so the refresh listener is attached on the first pass
      // after construction or after a full invalidate.
      if((8L & dirtyFlags) != 0L) {
         this.swipeRefresh.setOnRefreshListener(this.refreshListener);
      }

      if((dirtyFlags & 14L) != 0L) {
         this.swipeRefresh.setRefreshing(refreshing);
      }

      if((dirtyFlags & 13L) != 0L) {
         this.emptyView.setVisibility(emptyVisibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.pendingFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.pendingFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         boolean changed = false;
         if(localFieldId != 1) {
            return false;
         }

         ObservableBoolean refresh = (ObservableBoolean)object;
         // fieldId 0 is what ObservableBoolean.set() reports for the whole value; any other id
         // returns false and queues nothing.
         if(fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      }

      ObservableBoolean noData = (ObservableBoolean)object;
      return this.onChangeNoData(fieldId);
   }

   @Override
   public final void setState(ActivityHistoryViewModel state) {
      this.state = state;
      synchronized(this) {
         this.pendingFlags |= 4L;
      }

      // 47 is the id setVariable() accepts; the bit 4 set above makes both masks 13 and 14 hit on
      // the next pass.
      this.notifyPropertyChanged(47);
      this.requestRebind();
   }

   public final boolean onChangeNoData(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.pendingFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (variableId != 47) return false;
      setState((ActivityHistoryViewModel) variable);
      return true;
   }
}
