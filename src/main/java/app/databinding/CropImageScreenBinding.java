/*
 * Concrete binding for the crop screen that keeps one dirty bit, which invalidateAll sets and
 * executeBindings clears without writing to any view. It accepts no layout variables.
 * sViewsWithIds pairs each view's resource id with its slot, 1 to 4, in the bindings array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.isseiaoki.simplecropview.CropImageView;
import com.jalbevan.giaibai.R;

public final class CropImageScreenBinding extends CropImageBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cropView, 1);
    sViewsWithIds.put(R.id.firstImage, 2);
    sViewsWithIds.put(R.id.labelView, 3);
    sViewsWithIds.put(R.id.secondImage, 4);
  }

  public long mDirtyFlags;

  public CropImageScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      CropImageView cropView, AppCompatImageView firstImage, TextView labelView,
      AppCompatImageView secondImage) {
    super(bindingComponent, root, cropView, firstImage, labelView, secondImage);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // A single bit is enough: hasPendingBindings stays true until the next executeBindings
      // resets it to zero.
      mDirtyFlags = 1L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected, so variables set through the generic setter are ignored.
    return false;
  }
}
