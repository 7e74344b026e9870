/*
 * Concrete binding for a frame layout with no data variables. A pass only clears the dirty mask.
 * invalidateAll(), which the constructor calls, sets bit 1 and schedules a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class ShimmerFrameBinding extends ViewBaseBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * All-ones until the constructor's invalidateAll() replaces it with 1.
   */
  public long mDirtyFlags = -1L;

  public final FrameLayout frame;

  static {
    sViewsWithIds.put(2131362765, 1);
  }

  public ShimmerFrameBinding(View root) {
    // A 2-slot array: the tagged frame at index 0, and the id-mapped view at 1.
    this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
  }

  private ShimmerFrameBinding(View root, Object[] bindings) {
    super(0, root, null);
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Writes no views. Once it has run, hasPendingBindings() returns false until the next
   * invalidateAll().
   */
  @Override
  protected final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Always returns false, so no field change requests a rebind.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
