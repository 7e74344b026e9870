/*
 * Abstract binding that stores an icon and a shimmer placeholder for subclasses such as
 * ClickableCardBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerImageBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final ShimmerFrameLayout shimmer;

  public ShimmerImageBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView icon,
      ShimmerFrameLayout shimmer) {
    // Two observable slots are reserved; ClickableCardBinding uses slot 0 for an ObservableField
    // and slot 1 for a MutableLiveData.
    super(bindingComponent, root, 2);
    this.icon = icon;
    this.shimmer = shimmer;
  }
}
