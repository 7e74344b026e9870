// Stand-in for PowerSpinner's popup touch interceptor (PowerSpinner is not served): a touch
// outside the popup is taken here; the outside-touchable popup then closes itself.
package app.events;

import android.view.MotionEvent;
import android.view.View;

public class TouchDispatcher implements View.OnTouchListener {
    private final Object target;
    private final int kind;

    public TouchDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_OUTSIDE;
    }
}
