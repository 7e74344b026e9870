/*
 * Abstract binding that stores a list and a shimmer placeholder, with a CardViewModel field for
 * subclasses to read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import content.pick.CardViewModel;

public abstract class ShimmerListBinding3 extends ViewDataBinding {
  public CardViewModel mDataSource;

  public final RecyclerView list;

  public final ShimmerFrameLayout shimmer;

  public ShimmerListBinding3(DataBindingComponent bindingComponent, View root, RecyclerView list,
      ShimmerFrameLayout shimmer) {
    // Three observable slots, indices 0 to 2, are reserved for subclass registrations.
    super(bindingComponent, root, 3);
    this.list = list;
    this.shimmer = shimmer;
  }
}
