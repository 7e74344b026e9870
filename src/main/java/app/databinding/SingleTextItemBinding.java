package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.e_2;

/**
 * No bound variables. g() only clears the mask, so the text view is never written here.
 */
public final class SingleTextItemBinding extends SingleTextBinding {

  /**
   * Two keys, mapped to slots 1 and 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131362650, 1);
    sViewsWithIds.put(2131362023, 2);
  }

  @Override
  public final void g() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean l() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets bit 0x1, so l() reports pending work until the next g().
   */
  @Override
  public final void m() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    r();
  }

  @Override
  public final boolean p(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }

  public SingleTextItemBinding(
      final e_2 bindingComponent, final View root,
      final AppCompatTextView appCompatTextView
  ) {
    super(bindingComponent, root, appCompatTextView);
  }

}
