/*
 * Concrete binding over one LinearLayout, built on LinearContainerBinding, that binds no data and
 * accepts no variables. Its single dirty bit is set by invalidateAll and cleared by
 * executeBindings, so hasPendingBindings is true only between those two calls. sViewsWithIds maps
 * the rootLayout id to slot 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalbevan.giaibai.R;

public final class SingleLinearBinding extends LinearContainerBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rootLayout, 1);
  }

  public long mDirtyFlags;

  public SingleLinearBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      LinearLayout rootLayout) {
    super(bindingComponent, root, rootLayout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is rejected, so no layout variable can dirty this binding.
    return false;
  }
}
