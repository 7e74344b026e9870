/*
 * Abstract binding for a layout with an icon, a list and a shimmer placeholder. It holds a
 * PagerViewModel that subclasses set through setViewModel().
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.briveren.PagerViewModel;

public abstract class IconListBinding extends ViewDataBinding {
  public PagerViewModel mViewModel;

  public final AppCompatImageView icon;

  public final RecyclerView list;

  public final ShimmerFrameLayout shimmer;

  public IconListBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView icon,
      RecyclerView list, ShimmerFrameLayout shimmer) {
    // Two observable slots, indices 0 and 1, are reserved for subclasses to register watched
    // values.
    super(bindingComponent, root, 2);
    this.icon = icon;
    this.list = list;
    this.shimmer = shimmer;
  }

  public abstract void setViewModel(PagerViewModel viewModel);
}
