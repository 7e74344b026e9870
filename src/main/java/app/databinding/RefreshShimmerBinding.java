/*
 * Abstract binding for a SwipeRefreshLayout, its RecyclerView and a loading ShimmerFrameLayout,
 * typed to an AnswerListViewModel. It implements setViewModel itself: the model is stored and
 * invalidateAll is called, rather than one dirty bit being marked and a property notified.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.notify.ui.AnswerListViewModel;

public abstract class RefreshShimmerBinding extends ViewDataBinding {

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    public AnswerListViewModel mViewModel;

    public RefreshShimmerBinding(DataBindingComponent _bindingComponent, View _root,
        SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
        // Three observed-field slots, so registrations use ids 0 to 2.
        super(_bindingComponent, _root, 3);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    public AnswerListViewModel getViewModel() {
        // Null until setViewModel is called.
        return mViewModel;
    }

    /** Binds the notification list's view model and schedules a rebind. */
    public void setViewModel(AnswerListViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    /** The list of notifications. */
    public RecyclerView getRvNotification() {
        return recyclerView;
    }

    /** The shimmer shown while the first page loads. */
    public ShimmerFrameLayout getLoadingView() {
        return shimmerLayout;
    }
}
