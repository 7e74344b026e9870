/*
 * Binds an icon and title row layout whose mapped ids only locate views, so the rebind pass just
 * takes and clears its single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.jalbevan.giaibai.R;

@SuppressWarnings("unchecked")
public final class PreviewOverlayBinding extends ItemBinding {
  /**
   * Maps the icon and title ids to slots 1 and 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
  }

  /**
   * Starts at 0 and the constructor does not invalidate.
   */
  public long mDirtyFlags;

  public PreviewOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull AppCompatImageView icon, @NonNull LinearLayout parent, @NonNull TextView title) {
    super(bindingComponent, root, icon, parent, title);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 marks a full invalidate.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Stores nothing and returns true for any id.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears pending bits without touching a view.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
