package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.e_2;
import androidx.databinding.p_2;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base for ClickableCardBinding, which fills icon and shimmer from binding slots 1 and 4.
 */
public abstract class ShimmerImageBinding extends p_2 {
  public final AppCompatImageView icon;

  public final ShimmerFrameLayout shimmer;

  public ShimmerImageBinding(e_2 bindingComponent, View root, AppCompatImageView icon,
      ShimmerFrameLayout shimmer) {
    // Two local fields, matching ids 0 and 1 in ClickableCardBinding.p().
    super(2, root, bindingComponent);
    this.icon = icon;
    this.shimmer = shimmer;
  }
}
