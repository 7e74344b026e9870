/*
 * Shows a string in a label inside a LinearLayout. setText stores mText, sets bit 0x1 and requests
 * a rebind, and invalidateAll sets bit 0x2. executeBindings passes mText to the label when either
 * bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapters.BindingAdapters;

public final class TextLabelBinding extends androidx.databinding.ViewDataBinding {

  public static final int sViewsWithIdsCount;

  static {
    sViewsWithIdsCount = 0;
  }

  public String mText;

  public final LinearLayout rootLayout;

  public long mDirtyFlags;

  public final TextView labelView;

  public TextLabelBinding(View root) {
    // mapBindings returns two slots for this layout: the root LinearLayout at 0 and the label at
    // 1.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, null));
  }

  // the views are looked up before the super constructor runs
  private TextLabelBinding(View root, Object[] bindings) {
    super(null, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    // The -1 is replaced by 2 when invalidateAll runs at the end of the constructor, so the first
    // pass binds the current text, which is still null then.
    mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    this.labelView = (TextView) bindings[1];
    this.labelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String text = mText;
    if ((dirtyFlags & 0x3L) != 0L) {
      BindingAdapters.setText(this.labelView, text);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so the text changes only through a direct setText call.
    return false;
  }

  public final long getDirtyFlags() { return mDirtyFlags; }
  public final void setDirtyFlags(long dirtyFlags) { this.mDirtyFlags = dirtyFlags; }
  public final String getText() { return mText; }
  public final void setText(String text) {
    this.mText = text;
    synchronized(this) { mDirtyFlags |= 1L; }
    requestRebind();
  }
  @Override
  public void requestRebind() { super.requestRebind(); }
}
