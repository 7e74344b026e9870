// Stand-in for androidx.webkit's WebViewFeatureInternal (androidx.webkit is not served):
// d = WEB_MESSAGE_ARRAY_BUFFER, b() = isSupportedByWebView (no support library WebView here).
package app.adapter4;

public class s_2 {
    public static final s_2 d = new s_2();

    public boolean b() {
        return false;
    }
}
