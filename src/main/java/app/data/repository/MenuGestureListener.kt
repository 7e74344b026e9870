/*
 * Turns fling and tap gestures into calls on a ScanController. Horizontal flings either move the
 * menu selection back one tab or go to onSwipeLeft, and vertical flings go to onSwipeUp or
 * onSwipeDown. Double, long and single taps are passed on as they are. A fling counts only when
 * its main axis passes both the 100 distance and the 100 velocity limits.
 */
package app.data.repository

import android.view.GestureDetector
import android.view.MotionEvent
import com.jalbevan.giaibai.view.scan.ScanController

class MenuGestureListener(private val owner: ScanController) :
    GestureDetector.SimpleOnGestureListener() {

    private val minFlingDistance = 100
    private val minFlingVelocity = 100

    /**
     * Returning true claims the gesture from its first touch, so later fling and tap callbacks can
     * follow.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        event1: MotionEvent?,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // event1 can be null when the start of the gesture was not seen, and no direction can be
        // worked out then.
        if (event1 == null) {
            return false
        }
        try {
            val dy = event2.y - event1.y
            val dx = event2.x - event1.x
            val dx1 = Math.abs(dx)
            val dy1 = Math.abs(dy)

            val minVelocity = minFlingVelocity
            val minDistance = minFlingDistance
            val camera = owner
            // The axis that moved further decides the direction. For example, dx = -150 and dy =
            // 40 is horizontal, and with |velocityX| over 100 it becomes a left swipe.
            if (dx1 > dy1) {
                if (Math.abs(dx) > minDistance && Math.abs(velocityX) > minVelocity) {
                    if (dx > 0) {
                        // swipe right: select the previous menu item, not going below the first
                        val activity = camera.activity
                        var index = activity.menuAdapter.selectedTab.index - 1
                        if (index < 0) {
                            index = 0
                        }
                        activity.menuAdapter.selectTab(index)
                    } else {
                        camera.onSwipeLeft()
                    }
                }
            } else {
                if (Math.abs(dy) > minDistance && Math.abs(velocityY) > minVelocity) {
                    if (dy < 0)                //swipe up.
                        camera.onSwipeUp()
                    else                        //Swipe down
                        camera.onSwipeDown()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Always false, also after an exception, which is printed and dropped.
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        owner.onDoubleTap()
        return super.onDoubleTap(e)
    }

    override fun onLongPress(e: MotionEvent) {
        owner.onLongTap()
        super.onLongPress(e)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        owner.onSingleTap()
        return super.onSingleTapUp(e)
    }
}
