/*
 * Abstract binding that only holds a shimmer placeholder layout. It observes no local fields and
 * leaves binding to subclasses.
 */
package app.databinding;

import android.view.View;

public abstract class ShimmerBaseBinding extends androidx.databinding.ViewDataBinding {
  public final com.facebook.shimmer.ShimmerFrameLayout shimmer;

  public ShimmerBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      com.facebook.shimmer.ShimmerFrameLayout shimmer_) {
    super(bindingComponent, root, 0);
    this.shimmer = shimmer_;
  }
}
