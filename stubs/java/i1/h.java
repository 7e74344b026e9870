// Stand-in for androidx.webkit's WebViewCompat.WebMessageListener (androidx.webkit is not served).
package i1;

import android.net.Uri;
import android.webkit.WebView;

public interface h {
    void a(WebView view, d_2 message, Uri sourceOrigin, boolean isMainFrame, app.adapter4.m_2 replyProxy);
}
