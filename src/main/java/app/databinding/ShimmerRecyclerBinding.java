package app.databinding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base binding holding a list and its shimmer placeholder. The given component goes to the parent
 * constructor.
 */
public abstract class ShimmerRecyclerBinding extends p_2 {
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerRecyclerBinding(final e_2 component, final View view, final RecyclerView recyclerView, final ShimmerFrameLayout shimmerLayout) {
        super(0, view, component);
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
}
