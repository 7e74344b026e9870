/*
 * Web page binding with nothing to bind into its title or WebView: invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings only clears the flags. The constructor forwards views
 * already found and does not invalidate, so hasPendingBindings is false until invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalbevan.giaibai.R;

public final class WebPageBinding extends WebBaseBinding {
  // View ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Three view ids, mapped to slots 1 through 3.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.web_view, 3);
  }

  public long pendingFlags;

  public WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView title, WebView webView) {
      super(bindingComponent, root, title, webView);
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
    // No variable id is accepted.
    return false;
  }
}
