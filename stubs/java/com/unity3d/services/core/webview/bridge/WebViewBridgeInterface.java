// Stand-in for Unity Ads' WebViewBridgeInterface (Unity Ads is not served): the JavaScript bridge
// that takes the ad web view's callback and invocation messages. The Unity ad web view is not run
// here, so the messages are only kept.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;

public class WebViewBridgeInterface {
    public final List<Object> received = new ArrayList<>();

    public void onHandleCallback(WebView view, i1.d_2 message, Uri sourceOrigin, boolean isMainFrame,
                                 app.adapter4.m_2 replyProxy) {
        received.add(message.data);
    }

    public void onHandleInvocation(WebView view, i1.d_2 message, Uri sourceOrigin, boolean isMainFrame,
                                   app.adapter4.m_2 replyProxy) {
        received.add(message.data);
    }
}
