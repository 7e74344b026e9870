/*
 * Concrete icon, title and subtitle row built on ImageTextPairBinding, with a single dirty bit
 * that invalidateAll sets and executeBindings clears without updating views. sViewsWithIds maps
 * the icon, title and subtitle ids to slots 1, 2 and 3, and no layout variables are accepted.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevan.giaibai.R;

public final class ImageTextRowBinding extends ImageTextPairBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
  }

  public long mDirtyFlags;

  public ImageTextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ImageView iconView, TextView subtitleView, TextView titleView) {
    // The subtitle comes before the title, in the order the superclass constructor takes them;
    // swapping the two here would swap the two fields.
    super(bindingComponent, root, iconView, subtitleView, titleView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only dirty bit. hasPendingBindings() reports true until executeBindings() clears it.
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
    return false;
  }
}
