/*
 * Holds a tabs-and-pager layout's views, which the caller passes in, and has nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalbevan.giaibai.R;

/**
 * The notification screen's tabs and pager, with no bound expressions: the flags only record
 * whether a rebind was asked for.
 */
public final class TabbedPagerBinding extends DividerTabBinding {
  // View ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.pager_tab, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.viewpager, 4);
  }

  /**
   * Starts at 0, so nothing is pending until invalidateAll runs; the constructor does not call it.
   */
  public long mDirtyFlags;

  public TabbedPagerBinding(DataBindingComponent bindingComponent, View root, View divider, TabLayout tabs,
      ViewPager pager) {
    super(bindingComponent, root, divider, tabs, pager);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered, so no field change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole bind, after which hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
