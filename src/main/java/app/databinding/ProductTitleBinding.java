/*
 * Binds a CropSettings item's title into a single TextView. invalidateAll sets bit 0x2 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock, reads
 * item.getTitle() if either of the low two bits is set, and passes the result to
 * BindingAdapters.setText. setVariable accepts nothing and item has no setter, so callers assign
 * item directly and then call invalidateAll.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import app.adapters.BindingAdapters;

import app.scan.menu.CropSettings;

public final class ProductTitleBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final android.widget.TextView titleText;

  /**
   * Assigning this sets no pending bit, so executeBindings() only uses a new value after invalidateAll() marks 0x2.
   */
  public CropSettings item;

  /**
   * Starts at 0, so hasPendingBindings() reports nothing pending until invalidateAll() runs.
   */
  public long pendingFlags;

  public ProductTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      android.widget.TextView titleText) {
    super(bindingComponent, root, 0);
    this.titleText = titleText;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        pendingFlags = 0x2L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step means an invalidateAll from another thread
    // lands in the next pass rather than being lost.
    synchronized(this) {
        dirtyFlags = pendingFlags;
        pendingFlags = 0;
    }
    CropSettings item = this.item;
    java.lang.String itemTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves itemTitle null, and that null is still handed to setText.
        if (item != null) {
            itemTitle = item.getTitle();
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setText(this.titleText, itemTitle);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused.
    return false;
  }

  /** Inflates item_scanner_menu through the app's binding mapper. */
  public static ProductTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalbevan.giaibai.R.layout.item_scanner_menu, parent, attachToParent);
  }
}
