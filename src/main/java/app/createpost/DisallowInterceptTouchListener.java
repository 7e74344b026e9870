/*
 * Stops parent views from intercepting a touch gesture on this view until the finger lifts,
 * without consuming any event.
 */
package app.createpost;

import android.view.MotionEvent;
import android.view.View;

public final class DisallowInterceptTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // A masked action of 1 is ACTION_UP.
        if ((event.getAction() & 255) == 1) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
