/*
 * Concrete binding for a five-view image row that binds no data. executeBindings() clears the
 * dirty mask and writes no view, and setVariable() and onFieldChange() reject every call. The five
 * views go to the IconRowBinding superclass unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public final class ImageOverlayBinding extends IconRowBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at 0, so hasPendingBindings() reports false until invalidateAll() marks bit 0x1.
   */
  public long mDirtyFlags;

  static {
    // Maps five view ids to slots 1 to 5 in the form mapBindings() reads; the constructor here
    // takes its views directly.
    sViewsWithIds.put(2131362262, 1);
    sViewsWithIds.put(2131362270, 2);
    sViewsWithIds.put(2131362281, 3);
    sViewsWithIds.put(2131362275, 4);
    sViewsWithIds.put(2131362277, 5);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Overwrites the mask instead of ORing into it, so hasPendingBindings() reports pending work until the next executeBindings().
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  public ImageOverlayBinding(
      final DataBindingComponent bindingComponent,
      final View root,
      final ImageView imageView,
      final AppCompatImageView imageView2,
      final AppCompatImageView appCompatImageView,
      final TextView textView,
      final AppCompatImageView appCompatImageView2
  ) {
    super(bindingComponent, root, imageView, imageView2, appCompatImageView, textView,
        appCompatImageView2);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so this row has no data inputs.
    return false;
  }
}
