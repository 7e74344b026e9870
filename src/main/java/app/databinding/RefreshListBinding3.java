/*
 * Abstract binding for a refreshable list screen. It stores a title, an empty-state text, a
 * swipe-refresh container, the list and a shimmer placeholder, plus a RankViewModel that
 * subclasses receive through setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.list.RankViewModel;

public abstract class RefreshListBinding3 extends ViewDataBinding {
  public RankViewModel mViewModel;

  public final AppCompatTextView titleText;

  public final TextView emptyText;

  public final SwipeRefreshLayout refresh;

  public final RecyclerView list;

  public final ShimmerFrameLayout shimmer;

  public RefreshListBinding3(DataBindingComponent bindingComponent, View root, AppCompatTextView titleText,
      TextView emptyText, SwipeRefreshLayout refresh, RecyclerView list,
      ShimmerFrameLayout shimmer) {
    // Five observable slots, indices 0 to 4, are reserved for values a subclass watches.
    super(bindingComponent, root, 5);
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.refresh = refresh;
    this.list = list;
    this.shimmer = shimmer;
  }

  public abstract void setViewModel(RankViewModel viewModel);
}
