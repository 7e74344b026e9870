/*
 * Copies the inherited text field into the detail view. The constructor takes views already found
 * and does not request a rebind. After invalidateAll sets bit 2, executeBindings takes and clears
 * the flags under the lock and passes text to BindingAdapters.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalbevan.giaibai.R;

import app.adapters.BindingAdapters;

public final class TextFieldBinding extends TextFieldBaseBinding {
  // View ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.label_view, 2);
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.value_view, 4);
  }

  public long pendingFlags;

  public TextFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      TextView labelView, TextView valueView, TextView detailView) {
    super(bindingComponent, root, labelView, valueView, detailView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        pendingFlags = 2L;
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = pendingFlags;
        pendingFlags = 0;
    }
    // Read after the flags are cleared, so a text change followed by another invalidateAll is
    // picked up again on the next pass.
    java.lang.String text = this.text;

    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setText(this.detailView, text);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Refuses every id; text is set through the field.
    return false;
  }
}
