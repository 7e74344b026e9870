/*
 * Holds drag-tracking state for a TouchListener, reading the device's scaled touch slop once at
 * construction.
 */
package app.touch

import android.content.Context
import enums.TouchListener

class TouchSlopHelper(context: Context, val listener: TouchListener) {
    val touchSlop: Int
    var dragStartY = 0f
    var dragStartX = 0f
    var dragging = false

    init {
        val configMutex = android.view.ViewConfiguration.get(context)
        touchSlop = configMutex.scaledTouchSlop
    }
}
