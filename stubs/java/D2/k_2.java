// Stand-in for an R8-merged callable of the WebView support library (kind 10: creates the
// JavaScriptReplyProxy peer of a boundary reply proxy).
package D2;

import java.util.concurrent.Callable;

public class k_2 implements Callable<Object> {
    private final Object target;
    private final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new app.adapter4.m_2(
                (org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface) target);
    }
}
