package com.jalbevan.giaibai.view.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * A photo the user draws on with a finger. Strokes are kept in the photo's coordinates, so
 * [getDrawable] hands back the photo with the strokes painted in, at the photo's own size.
 */
class FingerPaintImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** One stroke: its path and the paint it was drawn with. */
    class Stroke(val path: Path, val paint: Paint)

    val paths = ArrayList<Stroke>()
    var strokeCount = 0
    private var strokeWidth = 10f
    private var strokeColor = 0xFF000000.toInt()
    private var current: Path? = null

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
    }

    private fun newPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = strokeColor
        // The width is chosen in view pixels; strokes live in photo pixels.
        val scale = FloatArray(9).also { imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        strokeWidth = this@FingerPaintImageView.strokeWidth / (if (scale > 0f) scale else 1f)
    }

    private fun toImage(event: MotionEvent): FloatArray {
        val point = floatArrayOf(event.x - paddingLeft, event.y - paddingTop)
        Matrix().also { imageMatrix.invert(it) }.mapPoints(point)
        return point
    }

    /** A photo file is decoded straight from its path, at its own size. */
    override fun setImageURI(uri: Uri?) {
        if (uri?.scheme == "file") setImageBitmap(BitmapFactory.decodeFile(uri.path)) else super.setImageURI(uri)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (super.getDrawable() == null) return false
        val (x, y) = toImage(event).let { it[0] to it[1] }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                current = Path().apply { moveTo(x, y) }.also { paths.add(Stroke(it, newPaint())) }
                strokeCount++
            }
            MotionEvent.ACTION_MOVE -> current?.lineTo(x, y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> current = null
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        canvas.concat(imageMatrix)
        for (stroke in paths) canvas.drawPath(stroke.path, stroke.paint)
        canvas.restore()
    }

    override fun getDrawable(): Drawable? {
        val photo = super.getDrawable() ?: return null
        if (paths.isEmpty() || photo.intrinsicWidth <= 0 || photo.intrinsicHeight <= 0) return photo
        val bitmap = Bitmap.createBitmap(photo.intrinsicWidth, photo.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bounds = photo.copyBounds()
        photo.setBounds(0, 0, bitmap.width, bitmap.height)
        photo.draw(canvas)
        photo.bounds = bounds
        for (stroke in paths) canvas.drawPath(stroke.path, stroke.paint)
        return BitmapDrawable(resources, bitmap)
    }
}
