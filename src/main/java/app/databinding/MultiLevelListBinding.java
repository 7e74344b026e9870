package app.databinding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.p_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.multilevelview.MultiLevelRecyclerView;

import app.ui.solver.MultiLevelViewModel;

/**
 * Abstract base for a multi-level list screen with a shimmer placeholder and an included layout.
 */
public abstract class MultiLevelListBinding extends p_2 {
   public MultiLevelViewModel viewModel;
   public final IncludeLoadingBinding toolbar;
   public final MultiLevelRecyclerView multiLevelList;
   public final ShimmerFrameLayout shimmerLayout;

   public MultiLevelListBinding(e_2 bindingComponent, View root, IncludeLoadingBinding toolbar, MultiLevelRecyclerView multiLevelList, ShimmerFrameLayout shimmerLayout) {
      // 3 matches local field ids 0 to 2 (showShimmer, toolbar, showWaitUpdate) in
      // MultiLevelIncludeBinding.p().
      super(3, root, bindingComponent);
      this.toolbar = toolbar;
      this.multiLevelList = multiLevelList;
      this.shimmerLayout = shimmerLayout;
   }

   public abstract void setViewModel(MultiLevelViewModel viewModel);
}
