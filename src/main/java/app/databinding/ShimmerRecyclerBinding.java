/*
 * Abstract base that keeps final references to the RecyclerView and shimmer layout given by a
 * subclass, and declares zero observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerRecyclerBinding(final DataBindingComponent component, final View view, final RecyclerView recyclerView, final ShimmerFrameLayout shimmerLayout) {
        super(component, view, 0);
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
}
