package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.chip.Chip;

import com.jalbevan.giaibai.R;

/**
 * Holds a chip inside a frame. Nothing is bound, so a rebind only clears the pending bit.
 */
public final class ChipContainerBinding extends ViewBaseBinding {
  // View ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.chip, 1);
  }

  /**
   * Starts with all bits set. m() in the constructor narrows it to 0x1, and g() clears it.
   */
  public long pendingFlags = -1L;

  public final FrameLayout container;

  public ChipContainerBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
  }

  private ChipContainerBinding(View root, Object[] bindings) {
      super(null, root, 0);
      Chip chip = ((Chip) bindings[1]);
      this.container = ((FrameLayout) bindings[0]);
      this.container.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          pendingFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (pendingFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        default:
            return false;
      }
  }

  @Override
  public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
  }
}
