/*
 * Splash binding with nothing to bind: invalidateAll marks bit 0x1 and requests a rebind, and
 * executeBindings only clears the flags. The constructor forwards to ViewBaseBinding, which
 * reorders its arguments for ViewDataBinding. It does not call invalidateAll, so pendingFlags
 * stays 0 until something does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.jalbevan.giaibai.R;

public final class SplashBinding extends ViewBaseBinding {
  // View ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Six view ids, mapped to binding slots 1 through 6.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.layout_overlay_mask, 3);
    sViewsWithIds.put(R.id.layout_select_expansion, 4);
    sViewsWithIds.put(R.id.btnPremium, 5);
    sViewsWithIds.put(R.id.activate_button, 6);
  }

  public long pendingFlags;

  public SplashBinding(int localFieldId, View root, Object bindingComponent) {
      super(localFieldId, root, bindingComponent);
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          pendingFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (pendingFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        default:
            return false;
      }
  }

  @Override
  protected final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused.
    return false;
  }
}
