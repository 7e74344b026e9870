/*
 * Abstract binding base for a page with a list and a shimmer placeholder; subclasses implement
 * setViewModel and keep the CardViewModel in mViewModel, which getViewModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import content.pick.CardViewModel;

/** Binding base of the pick-content page: its list, its shimmer and the page's CardViewModel. */
public abstract class PickListBinding extends ViewDataBinding {
    public final RecyclerView list;

    public final ShimmerFrameLayout shimmer;

    protected CardViewModel mViewModel;

    public PickListBinding(DataBindingComponent bindingComponent, View root, RecyclerView list,
        ShimmerFrameLayout shimmer) {
        // Three local observable slots are reserved for the subclass to register its fields in.
        super(bindingComponent, root, 3);
        this.list = list;
        this.shimmer = shimmer;
    }

    public CardViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(CardViewModel viewModel);
}
