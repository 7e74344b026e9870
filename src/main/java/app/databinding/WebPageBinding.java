package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalbevan.giaibai.R;

/**
 * Web page screen with no bound expressions. The flags only record whether a rebind was asked for.
 */
public final class WebPageBinding extends WebBaseBinding {
  // View ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.web_view, 3);
  }

  /**
   * Starts at 0, so l() is false until m() sets 0x1.
   */
  public long pendingFlags;

  public WebPageBinding(androidx.databinding.e_2 bindingComponent, View root, TextView title, WebView webView) {
      super(bindingComponent, root, title, webView);
  }

  @Override
  public final void m() {
      synchronized(this) {
          pendingFlags = 0x1L;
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
        synchronized(this) {
            pendingFlags = 0;
        }
  }
}
