/*
 * Renders the inherited text field into secondView through ViewBindingsKt.setHtmlText whenever bit
 * 0x1 or 0x2 is pending. invalidateAll() is the only method here that marks a bit, so changed text
 * shows only after it runs. firstView is never written by this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.support.ViewBindingsKt;

public final class TextPairItemBindingImpl extends TextPairBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;

  static {
    // Ids for slots 2 and 3 in mapBindings() form; the constructor receives its two views
    // directly.
    sViewsWithIds.put(2131361943, 2);
    sViewsWithIds.put(2131362017, 3);
  }

  @Override
  protected final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = mDirtyFlags;
      // Clearing under the lock keeps bits marked during the write for the next pass.
      mDirtyFlags = 0;
    }
    final String text = this.text;
    if ((flags & 0x3L) != 0L) {
      // The string is passed to the HTML setter as is, null included.
      ViewBindingsKt.setHtmlText(secondView, text);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  public TextPairItemBindingImpl(
      final DataBindingComponent bindingComponent,
      final View root,
      final TextView textView,
      final TextView textView2
  ) {
    super(bindingComponent, root, textView, textView2);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
