package com.jalbevan.giaibai.view.custom.camera

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * Draws graphics over a photo shown across the view's width. Graphics work in the photo's
 * coordinates; [scaleFactor] turns them into view pixels.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val lock = Any()
    val graphics = ArrayList<Graphic>()
    private var imageWidth = 0

    /** View pixels per photo pixel; 1 until the photo size is known. */
    val scaleFactor: Float
        get() = if (imageWidth > 0 && width > 0) width.toFloat() / imageWidth else 1f

    /** A drawing in the photo's coordinates. */
    abstract class Graphic(val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)

        fun scale(value: Float): Float = value * overlay.scaleFactor
    }

    fun setImageSize(width: Int, height: Int) {
        synchronized(lock) { imageWidth = width }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            for (graphic in graphics) graphic.draw(canvas)
        }
    }
}
