/*
 * Binds one gift-code row: executeBindings() reads the current GiftCodeModel and loads its icon,
 * name and description into three views. The work is driven by a dirty mask in which only bits 1
 * and 2 matter. invalidateAll() sets bit 2 and schedules a pass, and setDirtyFlags() can also
 * write the mask directly. The model itself is assigned through the base class's setGiftCode().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.support.ViewBindingsKt;

import com.jalbevan.giaibai.model.GiftCodeModel;

public final class GiftCodeItemBinding extends GiftCodeBaseBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * All-ones until the constructor's invalidateAll() sets it to 2.
   */
  public long mDirtyFlags = -1L;

  public final AppCompatImageView icon;

  public final TextView nameText2;

  public final TextView descriptionText;

  static {
    sViewsWithIds.put(2131362020, 4);
  }

  public GiftCodeItemBinding(View root) {
    // A 5-slot array: the four tagged views at indices 0 to 3, and the id-mapped name view at 4.
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private GiftCodeItemBinding(View root, Object[] bindings) {
    // bindings[4] comes from the id map and bindings[0] is the root container; both are handed to
    // the base class.
    super(null, root, (TextView) bindings[4], (LinearLayout) bindings[0]);
    this.container.setTag(null);
    this.icon = (AppCompatImageView) bindings[1];
    this.icon.setTag(null);
    this.nameText2 = (TextView) bindings[2];
    this.nameText2.setTag(null);
    this.descriptionText = (TextView) bindings[3];
    this.descriptionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final GiftCodeModel giftCode = this.mGiftCode;
    // Mask 3 covers bits 1 and 2. For example, after invalidateAll() the mask is 2, so 2 & 3 is
    // not zero and all three views are rebound.
    long giftCodeFlags = dirtyFlags & 3L;
    String giftCodeDescription;
    String giftCodeName;
    int giftCodeIcon;
    // With a null model the views are still written, using icon resource 0 and null texts.
    if (giftCodeFlags != 0L && giftCode != null) {
      giftCodeDescription = giftCode.getDescription();
      giftCodeName = giftCode.getName();
      giftCodeIcon = giftCode.getIcon();
    } else {
      giftCodeDescription = null;
      giftCodeIcon = 0;
      giftCodeName = null;
    }
    if (giftCodeFlags != 0L) {
      ViewBindingsKt.loadImageResource(this.icon, giftCodeIcon);
      BindingAdapters.setText(this.nameText2, giftCodeName);
      BindingAdapters.setText(this.descriptionText, giftCodeDescription);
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
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * Always returns false, so no field change ever requests a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  public final long getDirtyFlags() { return mDirtyFlags; }
  /**
   * Writes the mask without the lock and without scheduling a pass; the value is read at the next
   * executeBindings().
   */
  public final void setDirtyFlags(long dirtyFlags) { this.mDirtyFlags = dirtyFlags; }
}
