/*
 * Base for a list binding with a RecyclerView and a shimmer layout, bound to an AdminPresenter
 * through the abstract setViewModel(). The 2 passed to the ViewDataBinding constructor reserves
 * two observed-field slots for the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.admin.AdminPresenter;

public abstract class RecyclerListBinding extends ViewDataBinding {
   public AdminPresenter viewModel;
   public final RecyclerView recyclerView;
   public final ShimmerFrameLayout shimmerLayout;

   public RecyclerListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
      super(bindingComponent, root, 2);
      this.recyclerView = recyclerView;
      this.shimmerLayout = shimmerLayout;
   }

   public abstract void setViewModel(AdminPresenter viewModel);

   // The admin feed's list under the name its screen uses.
   public RecyclerView getRvAdmin() {
      return recyclerView;
   }
}
