/*
 * Concrete binding for a layout whose shimmer view is handed to ShimmerBaseBinding. It accepts no
 * variables, and on each rebind after invalidateAll it sets the shimmer's visibility from a
 * constant null flag. sViewsWithIds pairs three view ids with slots 1 to 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalbevan.giaibai.R;

public final class ShimmerLayoutBinding extends ShimmerBaseBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.lottie, 1);
    sViewsWithIds.put(R.id.photo, 2);
    sViewsWithIds.put(R.id.parent, 3);
  }

  public long mDirtyFlags;

  public ShimmerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ShimmerFrameLayout shimmer) {
    super(bindingComponent, root, shimmer);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit any method here sets, and it falls inside the 0x3 masks in
      // executeBindings.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    int shimmerVisibility = 0;
    long visibilityFlags = dirtyFlags & 0x3L;
    if (visibilityFlags != 0L) {
      // Unboxing null gives false, so each pass after invalidateAll sets the shimmer to GONE and
      // the default of 0 is not written.
      boolean visible = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) null);
      if (visibilityFlags != 0L) {
        dirtyFlags |= visible ? 0x8L : 0x4L;
      }
      if (!visible) {
        shimmerVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      this.shimmer.setVisibility(shimmerVisibility);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
