package app.databinding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.admin.AdminPresenter;

/**
 * Abstract base for a list screen bound to an AdminPresenter, with a shimmer placeholder.
 */
public abstract class RecyclerListBinding extends p_2 {
   public AdminPresenter viewModel;
   public final RecyclerView recyclerView;
   public final ShimmerFrameLayout shimmerLayout;

   public RecyclerListBinding(e_2 bindingComponent, View root, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
      // Two local field ids are reserved for subclasses.
      super(2, root, bindingComponent);
      this.recyclerView = recyclerView;
      this.shimmerLayout = shimmerLayout;
   }

   public abstract void setViewModel(AdminPresenter viewModel);
}
