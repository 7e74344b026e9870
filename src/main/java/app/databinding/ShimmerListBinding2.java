/*
 * Base for the activity-history list binding: it holds the RecyclerView, the shimmer layout and
 * the view model. It reserves two observed-field slots, which ActivityHistoryListBinding uses for
 * noData and refresh.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.ActivityHistoryViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding2 extends ViewDataBinding {
   public ActivityHistoryViewModel state;
   public final RecyclerView recyclerView;
   public final ShimmerFrameLayout shimmerLayout;

   public ShimmerListBinding2(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
      super(bindingComponent, view, 2);
      this.recyclerView = recyclerView;
      this.shimmerLayout = shimmerLayout;
   }

   public abstract void setState(ActivityHistoryViewModel state);

   /** The screen's names for the list and its view model (activity_history's rv_profile_history). */
   public RecyclerView getRvProfileHistory() {
      return recyclerView;
   }

   public void setViewModel(ActivityHistoryViewModel viewModel) {
      // Both names lead to setState(), so either one sets the state field, marks the view model
      // dirty and requests a rebind in the subclass.
      setState(viewModel);
   }
}
