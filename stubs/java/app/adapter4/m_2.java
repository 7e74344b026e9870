// Stand-in for androidx.webkit's JavaScriptReplyProxyImpl (androidx.webkit is not served).
package app.adapter4;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class m_2 {
    private final JsReplyProxyBoundaryInterface boundary;

    public m_2(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public void postMessage(String message) {
        boundary.postMessage(message);
    }
}
