package app.databinding;

import android.view.View;

import adapters.BindingAdapters;

import dto.CropSettings;

/**
 * Shows the title of a CropSettings item in one text view.
 */
public final class ProductTitleBinding extends androidx.databinding.p_2 {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final android.widget.TextView titleText;

  /**
   * Assigning this sets no pending bit, so g() only uses a new value after m() marks 0x2.
   */
  public CropSettings item;

  /**
   * Starts at 0, so l() reports nothing pending until m() runs.
   */
  public long pendingFlags;

  public ProductTitleBinding(androidx.databinding.e_2 bindingComponent, View root,
      android.widget.TextView titleText) {
    super(0, root, bindingComponent);
    this.titleText = titleText;
  }

  @Override
  public final void m() {
    synchronized(this) {
        pendingFlags = 0x2L;
    }
    r();
  }

  @Override
  public final boolean l() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean p(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void g() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = pendingFlags;
        pendingFlags = 0;
    }
    CropSettings item = this.item;
    java.lang.String itemTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With no item, a null title is passed to the text view.
        if (item != null) {
            itemTitle = item.getTitle();
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setText(this.titleText, itemTitle);
    }
  }
}
