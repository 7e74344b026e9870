/*
 * Abstract binding for a SwipeRefreshLayout, its RecyclerView and a loading ShimmerFrameLayout,
 * typed to a PostListViewModel held in mViewModel. PageRefreshBindingImpl fills the three views
 * and reads mViewModel in executeBindings and onRefresh.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.posts.PostListViewModel;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    public PostListViewModel mViewModel;

    public RefreshListBinding2(DataBindingComponent _bindingComponent, View _root,
        SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
        // Two observed-field slots, which PageRefreshBindingImpl uses as ids 0 and 1.
        super(_bindingComponent, _root, 2);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    // The list and its loading shimmer under the names the notification page uses.
    public RecyclerView getRvNotification() {
        return recyclerView;
    }

    public ShimmerFrameLayout getLoadingView() {
        return shimmerLayout;
    }
}
