// Stand-in for an ad SDK's web view holder (ad SDKs are not rebuilt).
package app.web;

import android.webkit.WebView;

public class WebViewHolder {
    public WebView webView;
}
