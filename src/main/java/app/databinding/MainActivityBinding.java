/*
 * Concrete binding for the main screen, with a logo, a content frame, a divider, a main layout and
 * bottom navigation, and no data variables. A pass only resets the dirty mask. invalidateAll()
 * sets bit 1 and schedules a pass, and hasPendingBindings() reports whether that pass has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding extends MainNavBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Defaults to 0, and the constructor does not call invalidateAll(), so nothing is pending until
   * invalidateAll() runs.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131362220, 1);
    sViewsWithIds.put(2131362678, 2);
    sViewsWithIds.put(2131362322, 3);
    sViewsWithIds.put(2131362028, 4);
  }

  /**
   * Writes no views; it only clears the mask under the lock.
   */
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
      // Any non-zero value makes hasPendingBindings() report pending work until executeBindings() clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Always returns false, so a field change never marks anything dirty.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Hands the already-resolved views straight to the base class; no tags are cleared here.
   */
  public MainActivityBinding(DataBindingComponent bindingComponent, View root, ImageView logo,
      FrameLayout contentFrame, View divider, ConstraintLayout mainLayout,
      BottomNavigationView bottomNav) {
    super(bindingComponent, root, logo, contentFrame, divider, mainLayout, bottomNav);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
