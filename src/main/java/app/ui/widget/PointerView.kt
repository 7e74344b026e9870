/*
 * Draws one dot at currentPoint with a default Paint. Assigning a new point redraws the view, but
 * changing pointerRadius does not.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

class PointerView : View {
    var pointerRadius = 0f
    var currentPoint: PointF = PointF()
        set(currentPoint) {
            field = currentPoint
            // Only replacing the PointF triggers a redraw; changing x or y on the current object
            // does not.
            invalidate()
        }
    private var paint: Paint = Paint()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    override fun onDraw(canvas: Canvas) {
        // The dot's radius is two thirds of pointerRadius, so 30 gives 19.8.
        canvas.drawCircle(currentPoint.x, currentPoint.y, pointerRadius * .66f, paint)
    }
}
