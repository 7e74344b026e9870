/*
 * Concrete binding for an icon, title and description layout on top of ImageTextBinding. It keeps
 * a single dirty bit and clears it in executeBindings without touching any view. It rejects every
 * layout variable, and sViewsWithIds pairs the three view ids with binding slots 1 to 3.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevan.giaibai.R;

public final class ImageTextBinding2 extends ImageTextBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.description, 3);
  }

  public long mDirtyFlags;

  public ImageTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ImageView iconView, TextView titleView, TextView descriptionView) {
    super(bindingComponent, root, iconView, titleView, descriptionView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only dirty bit. hasPendingBindings() reports pending work until executeBindings() clears it.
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
    // Returns false because no observable fields are registered, so no field change can dirty this
    // binding.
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
    // Rejecting every id means setVariable never marks anything dirty.
    return false;
  }
}
