package app.databinding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.history.ActivityHistoryViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract base for a list screen: a recycler view plus the shimmer placeholder shown in its
 * place.
 */
public abstract class ShimmerListBinding2 extends p_2 {
   public ActivityHistoryViewModel state;
   public final RecyclerView recyclerView;
   public final ShimmerFrameLayout shimmerLayout;

   public ShimmerListBinding2(e_2 bindingComponent, View view, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
      // 2 matches local field ids 0 (noData) and 1 (refresh), which ActivityHistoryListBinding.p()
      // handles.
      super(2, view, bindingComponent);
      this.recyclerView = recyclerView;
      this.shimmerLayout = shimmerLayout;
   }

   public abstract void setState(ActivityHistoryViewModel state);
}
