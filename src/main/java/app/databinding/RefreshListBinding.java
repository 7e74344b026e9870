/*
 * Holds the views of a ranking list with pull-to-refresh, shimmer placeholder, title and subtitle.
 * Subclasses implement setViewModel to attach a RankingViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.gamerank.RankingViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
  // variables
  public RankingViewModel mViewModel;
  // views
  @NonNull
  public final RecyclerView itemList;
  @NonNull
  public final SwipeRefreshLayout itemListRefresh;
  @NonNull
  public final TextView subTitleText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ShimmerFrameLayout viewShimmer;

  public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
      , @NonNull TextView subTitleText
      , @NonNull TextView titleText
      , @NonNull SwipeRefreshLayout itemListRefresh
      , @NonNull RecyclerView itemList
      , @NonNull ShimmerFrameLayout viewShimmer
      ) {
    // Reserves 6 local observable slots for subclasses.
    super(bindingComponent, root, 6);
    this.itemList = itemList;
    this.itemListRefresh = itemListRefresh;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.viewShimmer = viewShimmer;
  }

  /**
   * Implementations receive the RankingViewModel held in mViewModel.
   */
  public abstract void setViewModel(@Nullable RankingViewModel viewModel);
}
