// Stand-in for Unity Ads' WebView bridge (Unity Ads is not served): takes a web message.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

public class WebViewBridgeInterface {
    public void onHandleInvocation(WebView view, i1.d_2 message, Uri sourceOrigin, boolean isMainFrame,
            app.adapter4.m_2 replyProxy) {
    }
}
