package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.tabs.TabLayout;
import com.jalbevan.giaibai.view.custom.BottomSheetViewPager;

/**
 * Adds no bound variables. g() only clears the mask, and the three views pass straight to the
 * superclass.
 */
public final class BottomSheetTabsImplBinding extends BottomSheetTabsBinding {

  /**
   * Three keys, mapped to slots 1, 2 and 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at 0, so l() reports no pending work until m() sets bit 0x1.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131362679, 1);
    sViewsWithIds.put(2131362276, 2);
    sViewsWithIds.put(2131362804, 3);
  }

  @Override
  public final void executeBindings() {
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
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  public BottomSheetTabsImplBinding(
      final DataBindingComponent bindingComponent,
      final View root,
      final AppCompatImageView appCompatImageView,
      final TabLayout tabLayout,
      final BottomSheetViewPager bottomSheetViewPager
  ) {
    super(bindingComponent, root, appCompatImageView, tabLayout, bottomSheetViewPager);
  }

}
