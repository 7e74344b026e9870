/*
 * Darkens the whole view except a rounded frame near its top, and marks that frame's four corners
 * with short white strokes, but only while type is something other than CropSettings.INBOOK.
 * onMeasure records the padded content size. Once that size is nonzero, onLayout sets mImageRect
 * to the view bounds, derives mFrameRect from it through calculateFrameRect and invalidates, so
 * onDraw paints with those two rectangles.
 */
package com.jalbevan.giaibai.view.custom.camera

import app.scan.menu.CropSettings
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import com.jalbevan.giaibai.R

class ViewportFocus : View {

    lateinit var paint: Paint
    lateinit var mPaintTranslucent: Paint

    lateinit var mFrameRect: RectF
    lateinit var mImageRect: RectF

    lateinit var mPaintFrame: Paint

    val radius = resources.getDimension(R.dimen.preview_corner_radius)
    private var strokeWidth = resources.getDimension(R.dimen.preview_stroke_width)
    private val cornerLength = resources.getDimension(R.dimen.preview_corner_length)
    /**
     * Padded content size from the last onMeasure; it serves only as the readiness check in
     * onLayout and never enters the geometry.
     */
    private var contentWidth = 0
    private var contentHeight = 0

    /**
     * onDraw reads this on every pass, but setting it does not request a redraw, so a caller needs
     * invalidate() to see the change.
     */
    var type: CropSettings = CropSettings.INBOOK

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs, 0) {
        mImageRect = RectF()
        mPaintTranslucent = Paint()
        mFrameRect = calculateFrameRect(mImageRect)
        mPaintFrame = Paint(Paint.DITHER_FLAG)
        mPaintFrame.style = Paint.Style.STROKE
        mPaintFrame.strokeWidth = strokeWidth
        mPaintTranslucent.isFilterBitmap = true

        mPaintFrame.isAntiAlias = true
        mPaintFrame.color = Color.WHITE
        mPaintFrame.strokeJoin = Paint.Join.MITER
        mPaintFrame.pathEffect = CornerPathEffect(radius)

        strokeWidth = resources.getDimension(R.dimen.preview_stroke_width)
        paint = Paint(Paint.DITHER_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = Color.WHITE
        paint.strokeJoin = Paint.Join.MITER
        paint.pathEffect = CornerPathEffect(radius)
    }

    /**
     * Converts fixed dp offsets to pixels with densityDpi / DENSITY_DEFAULT: a 32 dp inset on each
     * side, the top at 70 dp and a height of 150 dp. For example, at densityDpi 320 (scale 2) and
     * a rect 0..1080 wide this gives left 64, right 1016, top 140 and bottom 440. The top ignores
     * imageRect.top, and the right inset equals the left edge value, so the sides match only when
     * imageRect.left is 0, as it is from onLayout.
     */
    fun calculateFrameRect(imageRect: RectF): RectF {

            val marginStart = imageRect.left + (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 32)
            val marginEnd = imageRect.right - marginStart
            val marginTop = (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT  * 70f)

            val marginBottom = (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT  * 150)

            return RectF(marginStart, marginTop, marginEnd, marginTop + marginBottom)

    }

    public override fun onDraw(canvas: Canvas) {
        if (type != CropSettings.INBOOK) {
            mPaintTranslucent.isAntiAlias = true
            mPaintTranslucent.isFilterBitmap = true

            mPaintTranslucent.color = Color.parseColor("#80000000")
            mPaintTranslucent.style = Paint.Style.FILL

            val path = Path()
            // The outer rect is widened to whole pixels with floor and ceil, so the dim fill
            // reaches every edge pixel.
            path.addRect(
                RectF(
                    kotlin.math.floor(mImageRect.left.toDouble()).toFloat(),
                    kotlin.math.floor(mImageRect.top.toDouble()).toFloat(),
                    kotlin.math.ceil(mImageRect.right.toDouble()).toFloat(),
                    kotlin.math.ceil(mImageRect.bottom.toDouble()).toFloat()
                ),
                Path.Direction.CW
            )
            // The round rect runs opposite to the outer rect, so under the path's default winding
            // fill its inside sums to zero and stays unpainted, leaving the frame as a clear hole.
            path.addRoundRect(mFrameRect, radius, radius, Path.Direction.CCW)
            canvas.drawPath(path, mPaintTranslucent)

            val left = mFrameRect.left
            val top = mFrameRect.top
            val right = mFrameRect.right
            val bottom = mFrameRect.bottom
            // Builds four open L shapes, each cornerLength along both edges of one frame corner;
            // mPaintFrame's CornerPathEffect rounds each bend with the same radius as the hole.
            val framePath = Path().apply {

                moveTo(left, top + cornerLength)
                lineTo(left, top)
                lineTo(left + cornerLength, top)

                moveTo(right - cornerLength, top)
                lineTo(right, top)
                lineTo(right, top + cornerLength)

                moveTo(left, bottom - cornerLength)
                lineTo(left, bottom)
                lineTo(left + cornerLength, bottom)

                moveTo(right - cornerLength, bottom)
                lineTo(right, bottom)
                lineTo(right, bottom - cornerLength)
            }
            canvas.drawPath(framePath, mPaintFrame)
        }
    }

    public override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        // While the padded width or height is zero, the previous rectangles stay and no redraw is
        // requested.
        if (contentWidth == 0 || contentHeight == 0) {
            // Not ready yet
            return
        }

        // Uses the full view bounds, not the padded area; padding only gates this update.
        mImageRect = RectF(0f, 0f, (r - l).toFloat(), (b - t).toFloat())

        mFrameRect = calculateFrameRect(mImageRect)

        invalidate()
    }

    public override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Takes the spec sizes whatever their mode, so the view fills whatever size it is offered.
        val viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        val viewHeight = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(viewWidth, viewHeight)

        contentWidth = viewWidth - paddingLeft - paddingRight
        contentHeight = viewHeight - paddingTop - paddingBottom
    }

}
