/*
 * Draws a colour-wheel disc that turns white towards its centre. onSizeChanged fits the largest
 * circle into the padded area and rebuilds both shaders for the new centre and radius. onDraw
 * paints the sweep-gradient circle and then the radial-gradient circle over it in the same place.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

class GlowCircleView : View {
    private var sweepColors: IntArray? = null

    private var sweepPaint: Paint? = null
    private var radialPaint: Paint? = null

    private var radius = 0f
    private var centerX = 0f
    private var centerY = 0f

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    init {
        // A hue wheel: the sweep goes once round the hues and closes on the colour it starts with.
        sweepColors = intArrayOf(Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED)
        sweepPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        radialPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(centerX, centerY, radius, sweepPaint!!)
        canvas.drawCircle(centerX, centerY, radius, radialPaint!!)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val maxW = w - paddingLeft - paddingRight
        val maxH = h - paddingTop - paddingBottom
        // Half the smaller padded side. For example, 300x200 with 10 padding on each side gives
        // 280x180, so the radius is 90.
        radius = (if (maxW > maxH) maxH else maxW) * .5f
        // Padding larger than the view makes the radius negative, and the old centre and shaders
        // are kept.
        if (radius < 0) {
            return
        }

        // The centre is the middle of the whole view, not of the padded area.
        centerX = w * .5f
        centerY = h * .5f

        sweepPaint!!.shader = SweepGradient(centerX, centerY, sweepColors!!, null)
        // Opaque white at the centre fades to fully transparent white at the rim, so the hues show
        // most strongly near the edge.
        radialPaint!!.shader = RadialGradient(
            centerX, centerY, radius,
            -0x1, 0xffffff, Shader.TileMode.CLAMP
        )
    }
}
