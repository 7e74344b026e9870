/*
 * Handles gesture callbacks according to kind, casting owner to the type that kind expects. Kind 0
 * treats owner as a GestureDetectorHelper and reports double taps as consumed. Kind 1 treats owner
 * as a ClickableItem, passes long presses to its listener with its target, and declines flings.
 * All other kinds use the default listener behaviour.
 */
package R

import android.view.GestureDetector
import android.view.MotionEvent
import widget.ClickableItem

class GestureListener(val owner: Any, val kind: Int) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(event: MotionEvent): Boolean = when (kind) {
        0 -> {
            event.x
            owner as GestureDetectorHelper
            event.y
            true
        }
        else -> super.onDoubleTap(event)
    }

    override fun onLongPress(event: MotionEvent) {
        when (kind) {
            1 -> {
                // A ClassCastException is thrown here if a kind-1 listener was given a different
                // owner; a null listener makes the long press do nothing.
                val item = owner as ClickableItem
                item.listener?.onLongClick(item.target)
            }
            else -> super.onLongPress(event)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean = when (kind) {
        1 -> {
            owner as ClickableItem
            false
        }
        else -> super.onFling(e1, e2, velocityX, velocityY)
    }
}
