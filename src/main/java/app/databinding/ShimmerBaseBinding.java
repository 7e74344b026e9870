package app.databinding;

import android.view.View;

/**
 * Holds a single shimmer layout and binds nothing.
 */
public abstract class ShimmerBaseBinding extends androidx.databinding.p_2 {
  public final com.facebook.shimmer.ShimmerFrameLayout shimmer;

  public ShimmerBaseBinding(androidx.databinding.e_2 bindingComponent, View root,
      com.facebook.shimmer.ShimmerFrameLayout shimmer_) {
    super(0, root, bindingComponent);
    this.shimmer = shimmer_;
  }
}
