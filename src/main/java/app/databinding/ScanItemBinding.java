/*
 * Binds a ScanModel's name into the title view of a scan row, after shortening "nâng cao" to "nc"
 * and removing newlines. The constructor maps four slots, passes slots 2, 1 and 3 to the base as
 * thumbnail, title and code, and keeps slot 0 as the container. invalidateAll then sets bit 2.
 * setItem in the base calls that same invalidateAll, so a new item is rebound on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevan.giaibai.R;
import com.jalbevan.giaibai.model.ScanModel;

import app.adapters.BindingAdapters;

public final class ScanItemBinding extends ScanItemBaseBinding {
  // View ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.thumbnail, 2);
    sViewsWithIds.put(R.id.code, 3);
  }

  /**
   * The -1 start is replaced by bit 2 when the constructor calls invalidateAll.
   */
  public long pendingFlags = -1L;

  public final FrameLayout container;

  public ScanItemBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
  }

  private ScanItemBinding(View root, Object[] bindings) {
    // The base constructor's order is thumbnail, title, code, which is why the slots are passed as
    // 2, 1, 3.
    super(null, root, (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
    this.container = ((FrameLayout) bindings[0]);
    this.container.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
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
    java.lang.String productNameReplaceStringValueTitleTextJavaLangString = null;
    ScanModel product = this.scan;
    java.lang.String productNameReplace = null;
    java.lang.String productName = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (product != null) {
            productName = product.getName();
        }

        // Shorten "nâng cao" and keep the title on one line
        if (productName != null) {
            productNameReplace = (productName.replace("nâng cao", "nc"));
        }

        // Example: "Bài nâng cao 1\n" becomes "Bài nc 1" after both replaces. A null product or
        // name keeps the text null through both steps, and that null is still passed to setText.
        if (productNameReplace != null) {
            productNameReplaceStringValueTitleTextJavaLangString = (productNameReplace.replace("\n", ""));
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setText(this.title, productNameReplaceStringValueTitleTextJavaLangString);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
