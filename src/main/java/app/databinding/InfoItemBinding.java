/*
 * Concrete info-card binding with no data variables. executeBindings() only clears the dirty mask,
 * so a pass writes no views. invalidateAll() sets bit 1 and schedules a pass, and
 * hasPendingBindings() reports true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class InfoItemBinding extends InfoCardBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at 0, and the constructor does not call invalidateAll(), so a new instance reports no
   * pending bindings.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131362271, 1);
    sViewsWithIds.put(2131362762, 2);
    sViewsWithIds.put(2131362778, 3);
    sViewsWithIds.put(2131362761, 4);
  }

  @Override
  public final void executeBindings() {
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
      // Non-zero, so hasPendingBindings() reports pending work until the next pass clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Receives views that are already resolved; no tag clearing or setRootTag() happens here.
   */
  public InfoItemBinding(DataBindingComponent bindingComponent, View root, ImageView icon,
      TextView subtitleText, TextView titleText, TextView valueText) {
    super(bindingComponent, root, icon, subtitleText, titleText, valueText);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
