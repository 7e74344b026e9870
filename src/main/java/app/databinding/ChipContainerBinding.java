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
    this(root, androidx.databinding.p_2.o(root, 2, null, sViewsWithIds));
  }

  private ChipContainerBinding(View root, Object[] bindings) {
      super(0, root, null);
      Chip chip = ((Chip) bindings[1]);
      this.container = ((FrameLayout) bindings[0]);
      this.container.setTag(null);
      v(root);
      m();
  }

  @Override
  public final void m() {
      synchronized(this) {
          pendingFlags = 0x1L;
      }
      r();
  }

  @Override
  public final boolean l() {
      synchronized(this) {
          if (pendingFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public final boolean p(int localFieldId, int fieldId, Object object) {
      switch (localFieldId) {
        default:
            return false;
      }
  }

  @Override
  public final void g() {
        synchronized(this) {
            pendingFlags = 0;
        }
  }
}
