// Stand-in for PowerSpinner's popup dismiss listener (PowerSpinner is not served).
package app.spinner;

import android.widget.PopupWindow;

public class DismissDispatcher implements PopupWindow.OnDismissListener {
    private final Object target;
    private final int kind;

    public DismissDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss() {
    }
}
