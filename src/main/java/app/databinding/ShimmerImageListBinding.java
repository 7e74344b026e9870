/*
 * Base for a header-plus-list binding driven by a UserProfileViewModel, implemented by
 * UserHeaderBinding2. The 3 passed up matches that subclass's three observed slots: the subtitle
 * field, the showDiamond field and the user LiveData.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rx.functions.UserProfileViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerImageListBinding extends ViewDataBinding {
   public UserProfileViewModel viewModel;
   public final AppCompatImageView imageView;
   public final RecyclerView recyclerView;
   public final ShimmerFrameLayout shimmerLayout;

   public ShimmerImageListBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView imageView, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
      super(bindingComponent, root, 3);
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.shimmerLayout = shimmerLayout;
   }

   public abstract void setViewModel(UserProfileViewModel viewModel);
}
