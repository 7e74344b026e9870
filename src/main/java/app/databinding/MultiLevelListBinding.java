/*
 * Base for the multi-level list binding: it holds the included loading binding, the multi-level
 * list, the shimmer layout and the view model. The 3 passed up reserves three observed-field
 * slots, which MultiLevelIncludeBinding fills with showShimmer, the include and showWaitUpdate.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.multilevelview.MultiLevelRecyclerView;

import app.ui.solver.MultiLevelViewModel;

public abstract class MultiLevelListBinding extends ViewDataBinding {
   public MultiLevelViewModel viewModel;
   public final IncludeLoadingBinding toolbar;
   public final MultiLevelRecyclerView multiLevelList;
   public final ShimmerFrameLayout shimmerLayout;

   public MultiLevelListBinding(DataBindingComponent bindingComponent, View root, IncludeLoadingBinding toolbar, MultiLevelRecyclerView multiLevelList, ShimmerFrameLayout shimmerLayout) {
      super(bindingComponent, root, 3);
      this.toolbar = toolbar;
      this.multiLevelList = multiLevelList;
      this.shimmerLayout = shimmerLayout;
   }

   public abstract void setViewModel(MultiLevelViewModel viewModel);
}
