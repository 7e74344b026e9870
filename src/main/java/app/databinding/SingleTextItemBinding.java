/*
 * Concrete single-text binding that tracks a dirty bit but writes no view. invalidateAll() sets
 * bit 0x1 and requests a rebind, executeBindings() clears it, and hasPendingBindings() is true
 * only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public final class SingleTextItemBinding extends SingleTextBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;

  static {
    // Two view ids mapped to slots 1 and 2 in the form mapBindings() reads; the constructor takes
    // its view directly.
    sViewsWithIds.put(2131362650, 1);
    sViewsWithIds.put(2131362023, 2);
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  public SingleTextItemBinding(
      final DataBindingComponent bindingComponent, final View root,
      final AppCompatTextView appCompatTextView
  ) {
    super(bindingComponent, root, appCompatTextView);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variable ids to accept.
    return false;
  }
}
