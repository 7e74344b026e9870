/*
 * Draws a crop frame over the view: a half-transparent black fill covers everything except a
 * rounded frame rectangle, and four white L-shaped handles are stroked at the frame's corners.
 * mImageRect holds the area the frame may occupy and mFrameRect the frame itself. onLayout resets
 * both from the view's size. onDraw rebuilds the corner hit rectangles that onTouchEvent then
 * tests on ACTION_DOWN, so hit testing reflects the last drawn frame. Dragging moves or resizes
 * the frame inside mImageRect, and on ACTION_UP the frame is passed to onChangeListener.
 */
package com.jalbevan.giaibai.view.custom.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import crop.CropChangeListener
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Needs a non-null AttributeSet, so this constructor is the one used when the view is inflated
 * from XML.
 */
class CropOverlayView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Each entry maps to a ratio term in ratioX and ratioY; SQUARE has no branch of its own and
     * falls to the else case, giving 1:1.
     */
    enum class AspectRatio(val id: Int) {
        FIT_IMAGE(0), RATIO_4_3(1), RATIO_3_4(2), SQUARE(3), RATIO_16_9(4),
        RATIO_9_16(5), FREE(6), CUSTOM(7)
    }

    /**
     * Set on ACTION_DOWN and read on every ACTION_MOVE to decide which edges follow the finger; UP
     * and CANCEL reset it to OUT_OF_BOUNDS.
     */
    enum class TouchArea {
        OUT_OF_BOUNDS, CENTER, LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM
    }

    /**
     * Set in onMeasure to the size minus padding; onLayout only uses them as a gate, skipping
     * layout while either is zero.
     */
    private var innerWidth = 0
    private var innerHeight = 0

    lateinit var mPaintTranslucent: Paint
    lateinit var mPaintFrame: Paint

    lateinit var mImageRect: RectF
    lateinit var mFrameRect: RectF

    /**
     * Receives the frame rectangle when a drag gesture ends with ACTION_UP while cropping is
     * enabled.
     */
    var onChangeListener: CropChangeListener? = null
    /**
     * Position of the previous touch event; each ACTION_MOVE takes its delta against these values
     * and then overwrites them, so movement is applied incrementally.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /**
     * Width and height terms used only when aspectRatio is CUSTOM.
     */
    private val customRatio = PointF(1.0f, 1.0f)
    private var touchArea = TouchArea.OUT_OF_BOUNDS
    private val aspectRatio = AspectRatio.FREE
    /**
     * When false, onDraw draws nothing and ACTION_DOWN forces touchArea to OUT_OF_BOUNDS, so the
     * frame cannot be dragged.
     */
    private var cropEnabled = true
    /**
     * These three are read from dimension resources when the object is built. Because they are
     * declared above the init block, Kotlin initializes them first, and the init block can use
     * strokeWidth and radius.
     */
    private val strokeWidth = resources.getDimension(2131165206)
    private val radius = resources.getDimension(2131165196)
    private val handleSize = resources.getDimension(2131165201)

    /**
     * Hit-test rectangles for the four corners, two per corner. onDraw refills them on each draw,
     * and ACTION_DOWN tests them.
     */
    private val leftTopCornerH = RectF()
    private val leftTopCornerV = RectF()
    private val rightTopCornerH = RectF()
    private val rightTopCornerV = RectF()
    private val leftBottomCornerH = RectF()
    private val leftBottomCornerV = RectF()
    private val rightBottomCornerH = RectF()
    private val rightBottomCornerV = RectF()

    /**
     * Reads the display metrics through the WindowManager on each access, so each read builds a
     * fresh DisplayMetrics.
     */
    private val density: Float
        get() {
            val metrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
                .getMetrics(metrics)
            return metrics.density
        }

    /**
     * Smallest width or height a corner drag may leave the frame; for example, a density of 3
     * gives 60 px.
     */
    private val minFrameSize: Float = 20 * density


    /**
     * The height and width are computed live from mFrameRect, so they reflect the edges just
     * changed inside the same ACTION_MOVE.
     */
    private val frameH: Float
        get() {
            return mFrameRect.bottom - mFrameRect.top
        }

    private val frameW: Float
        get() {
            return mFrameRect.right - mFrameRect.left
        }

    /**
     * The horizontal term of the ratio for the current aspectRatio. FIT_IMAGE uses the image
     * rectangle's own width, and RATIO_4_3 gives 4 against a ratioY of 3.
     */
    private val ratioX: Float
        get() {
            return when (aspectRatio) {
                AspectRatio.FREE -> 1f
                AspectRatio.FIT_IMAGE -> mImageRect.width()
                AspectRatio.CUSTOM -> customRatio.x
                AspectRatio.RATIO_4_3 -> 4f
                AspectRatio.RATIO_3_4 -> 3f
                AspectRatio.RATIO_16_9 -> 16f
                AspectRatio.RATIO_9_16 -> 9f
                else -> 1f
            }
        }

    /**
     * The vertical term matching ratioX; dividing ratioY by ratioX gives the vertical change per
     * unit of horizontal change for a locked ratio.
     */
    private val ratioY: Float
        get() {
            return when (aspectRatio) {
                AspectRatio.FREE -> 1f
                AspectRatio.FIT_IMAGE -> mImageRect.height()
                AspectRatio.CUSTOM -> customRatio.y
                AspectRatio.RATIO_4_3 -> 3f
                AspectRatio.RATIO_3_4 -> 4f
                AspectRatio.RATIO_16_9 -> 9f
                AspectRatio.RATIO_9_16 -> 16f
                else -> 1f
            }
        }


    /**
     * mImageRect must be assigned before createFrameRect reads it. At this point it is empty, so
     * the first frame is based on a zero-sized image until onLayout replaces both.
     */
    init {
        mImageRect = RectF()
        mPaintTranslucent = Paint()
        mFrameRect = createFrameRect(mImageRect)
        mPaintFrame = Paint(Paint.DITHER_FLAG)
        mPaintFrame.style = Paint.Style.STROKE
        mPaintFrame.strokeWidth = strokeWidth
        mPaintFrame.isAntiAlias = true
        mPaintTranslucent.isFilterBitmap = true
        mPaintFrame.color = Color.WHITE
        mPaintFrame.strokeJoin = Paint.Join.MITER
        mPaintFrame.pathEffect = CornerPathEffect(radius)
    }

    /**
     * Pulls back only the edges that lie outside mImageRect and leaves the opposite edges alone,
     * so the frame shrinks instead of sliding. For example, with the image left at 0 and the frame
     * at -5..200, the left edge becomes 0 and the right edge stays at 200.
     */
    fun clampFrame() {
        val imageFrameDiffLeft = mFrameRect.left - mImageRect.left
        val imageFrameDiffRight = mFrameRect.right - mImageRect.right
        val imageFrameDiffTop = mFrameRect.top - mImageRect.top
        val imageFrameDiffBottom = mFrameRect.bottom - mImageRect.bottom
        if (imageFrameDiffLeft < 0) {
            mFrameRect.left -= imageFrameDiffLeft
        }

        if (imageFrameDiffRight > 0) {
            mFrameRect.right -= imageFrameDiffRight
        }

        if (imageFrameDiffTop < 0) {
            mFrameRect.top -= imageFrameDiffTop
        }

        if (imageFrameDiffBottom > 0) {
            mFrameRect.bottom -= imageFrameDiffBottom
        }
    }

    /**
     * Builds the default frame from dp-based margins, using densityDpi/160 as the dp-to-px factor.
     * At 480 dpi the factor is 3: left is imageRect.left + 96, top is 210 and bottom is 210 + 450
     * = 660. The top edge ignores imageRect.top.
     */
    fun createFrameRect(imageRect: RectF): RectF {
        // marginLeft already includes imageRect.left. Both sides inset by the same amount only
        // when imageRect.left is 0, which is the case for the rectangle onLayout builds.
        val marginLeft = imageRect.left + context.resources.displayMetrics.densityDpi.toFloat() / 160 * 32f
        val left = marginLeft
        val right = imageRect.right - marginLeft
        val marginTop = context.resources.displayMetrics.densityDpi.toFloat() / 160 * 70f
        val top = marginTop
        val bottom = marginTop + context.resources.displayMetrics.densityDpi.toFloat() / 160 * 150f
        return RectF(left, top, right, bottom)
    }

    /**
     * Compared with minFrameSize after each corner drag to decide whether the edge just moved must
     * be pushed back.
     */
    fun isFrameHeightTooSmall(): Boolean {
        return frameH < minFrameSize
    }

    /**
     * Inclusive bounds checks used by the ratio-locked corner drags to detect an edge that has
     * left the image area.
     */
    fun isXInImage(x: Float): Boolean {
        return mImageRect.left <= x && mImageRect.right >= x
    }

    fun isYInImage(y: Float): Boolean {
        return mImageRect.top <= y && mImageRect.bottom >= y
    }

    fun isFrameWidthTooSmall(): Boolean {
        return frameW < minFrameSize
    }

    /**
     * Returns the same 70 dp top offset that createFrameRect uses for the default frame.
     */
    fun getFrameTopMargin(): Float {
        return context.resources.displayMetrics.densityDpi.toFloat() / 160 * 70f
    }

    fun getRadius(): Float {
        return radius
    }

    /**
     * When cropping is disabled, nothing is drawn and the corner hit rectangles keep their
     * previous values.
     */
    override fun onDraw(canvas: Canvas) {
        if (cropEnabled) {
            mPaintTranslucent.isAntiAlias = true
            mPaintTranslucent.isFilterBitmap = true
            // Black at about half alpha, which dims the area outside the frame.
            mPaintTranslucent.color = Color.parseColor("#80000000")
            mPaintTranslucent.style = Paint.Style.FILL
            // The outer rectangle is added clockwise and the rounded frame counter-clockwise.
            // Under the default non-zero winding fill, the inner region's winding cancels to zero,
            // so it is left unfilled and appears as a clear window.
            val translucentRegion = Path()
            // floor and ceil round the image bounds outward to whole pixels, so fractional edges
            // are still fully covered by the dim fill.
            val screenRegion = RectF(
                floor(mImageRect.left.toDouble()).toFloat(), floor(mImageRect.top.toDouble())
                    .toFloat(), ceil(mImageRect.right.toDouble()).toFloat(),
                ceil(mImageRect.bottom.toDouble()).toFloat()
            )
            translucentRegion.addRect(screenRegion, Path.Direction.CW)
            // The same radius is used for the CornerPathEffect on the handles, so the hole's
            // corners match the rounded handle bends.
            translucentRegion.addRoundRect(
                mFrameRect,
                getRadius(),
                getRadius(),
                Path.Direction.CCW
            )
            canvas.drawPath(translucentRegion, mPaintTranslucent)
            // Hit strips extend this far on both sides of an edge. For example, a strokeWidth of 4
            // gives an offset of 8, so each strip is 16 px thick and easier to grab than the
            // visible stroke.
            val offset = strokeWidth * 2

            val left = mFrameRect.left
            val top = mFrameRect.top
            val right = mFrameRect.right
            val bottom = mFrameRect.bottom

            // For each corner, one rectangle straddles the vertical edge and one straddles the
            // horizontal edge, each reaching handleSize along its edge from the corner.
            val hlt = left - offset
            val hlb = left + offset
            val ht = top + handleSize
            val vlt = top - offset
            val vlb = left + handleSize
            val vt = top + offset
            val hr = right - offset
            val hrb = right + offset
            val vrt = right - handleSize
            val vb = bottom - handleSize
            val hb = bottom - offset
            val hrbq = right + offset

            // Touch areas around each corner handle
            leftTopCornerH.set(hlt, top, hlb, ht)
            leftTopCornerV.set(hlt, vlt, vlb, vt)
            rightTopCornerH.set(hr, top, hrb, ht)
            rightTopCornerV.set(vrt, vlt, hrb, vt)
            leftBottomCornerH.set(hlt, vb, hlb, bottom)
            leftBottomCornerV.set(hlt, hb, vlb, bottom + offset)
            rightBottomCornerH.set(hr, vb, hrb, bottom)
            rightBottomCornerV.set(vrt, hb, hrbq, bottom + offset)

            val drawFrameRectLeft = mFrameRect.left
            val drawFrameRectTop = mFrameRect.top
            val drawFrameRectRight = mFrameRect.right
            val drawFrameRectBottom = mFrameRect.bottom

            // Each moveTo starts a new subpath, so the four L shapes are stroked separately and
            // never joined across the frame's sides.
            val corners = Path()
            corners.moveTo(drawFrameRectLeft, top + handleSize)
            corners.lineTo(drawFrameRectLeft, drawFrameRectTop)
            corners.lineTo(drawFrameRectLeft + handleSize, drawFrameRectTop)

            corners.moveTo(drawFrameRectRight - handleSize, drawFrameRectTop)
            corners.lineTo(drawFrameRectRight, drawFrameRectTop)
            corners.lineTo(drawFrameRectRight, drawFrameRectTop + handleSize)

            corners.moveTo(drawFrameRectLeft, drawFrameRectBottom - handleSize)
            corners.lineTo(drawFrameRectLeft, drawFrameRectBottom)
            corners.lineTo(drawFrameRectLeft + handleSize, drawFrameRectBottom)

            corners.moveTo(drawFrameRectRight - handleSize, drawFrameRectBottom)
            corners.lineTo(drawFrameRectRight, drawFrameRectBottom)
            corners.lineTo(drawFrameRectRight, drawFrameRectBottom - handleSize)

            // Drawn after the dim fill so the handles sit on top of it.
            canvas.drawPath(corners, mPaintFrame)
        }
    }

    /**
     * Runs only after onMeasure has recorded a nonzero inner size. It sets the image area to the
     * view's full bounds in local coordinates, starting at 0,0, and replaces mFrameRect with a
     * fresh default, so any frame the user dragged is discarded on every layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (innerWidth != 0 && innerHeight != 0) {
            val marginLeft = getLeft()
            val marginTop = getTop()
            val l = 0f
            val t = 0f
            val r = (getRight() - marginLeft).toFloat()
            val b = (getBottom() - marginTop).toFloat()
            // getRight minus getLeft is the view's width. Padding is not subtracted here, even
            // though innerWidth and innerHeight subtract it.
            mImageRect = RectF(l, t, r, b)
            mFrameRect = createFrameRect(mImageRect)
            invalidate()
        }
    }

    /**
     * Accepts the spec size whatever the measure mode is, so the view fills whatever size the
     * parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(width, height)

        innerWidth = width - paddingLeft - paddingRight
        innerHeight = height - paddingTop - paddingBottom
    }


    /**
     * Returns true for DOWN, MOVE, UP and CANCEL, so the whole gesture is delivered to this view.
     * Other actions, such as a second pointer going down, return false.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                invalidate()
                lastTouchX = event.x
                lastTouchY = event.y
                val x = event.x
                val y = event.y
                // Corners are tested before the frame body. Because the corner strips straddle the
                // frame edges, a touch just inside a corner picks that corner instead of CENTER.
                if (leftTopCornerV.contains(x, y) || leftTopCornerH.contains(x, y)) {
                    touchArea = TouchArea.LEFT_TOP
                } else if (rightTopCornerV.contains(x, y) || rightTopCornerH.contains(x, y)) {
                    touchArea = TouchArea.RIGHT_TOP
                } else if (leftBottomCornerV.contains(x, y) || leftBottomCornerH.contains(x, y)) {
                    touchArea = TouchArea.LEFT_BOTTOM
                } else if (rightBottomCornerV.contains(x, y) || rightBottomCornerH.contains(x, y)) {
                    touchArea = TouchArea.RIGHT_BOTTOM
                } else if (mFrameRect.left <= x && mFrameRect.right >= x && mFrameRect.top <= y && mFrameRect.bottom >= y) {
                    touchArea = TouchArea.CENTER
                } else {
                    touchArea = TouchArea.OUT_OF_BOUNDS
                }
                // The hit test above still runs when cropping is off, but its result is overridden
                // so that later MOVE events change nothing.
                if (!cropEnabled) {
                    touchArea = TouchArea.OUT_OF_BOUNDS
                }
                // Returning true on DOWN is what makes the framework send the following MOVE and
                // UP events to this view.
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Hands interception back to the parent now that the gesture is over.
                parent.requestDisallowInterceptTouchEvent(false)
                touchArea = TouchArea.OUT_OF_BOUNDS
                invalidate()
                // Report the final crop frame
                if (cropEnabled) {
                    // Passes the view's own mFrameRect instance rather than a new RectF.
                    onChangeListener?.onChange(mFrameRect)
                }
                return true
            }
            // The delta is measured from the previous event, not from the DOWN position, because
            // lastTouchX and lastTouchY are refreshed at the end of each MOVE.
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x - lastTouchX
                val moveY = event.y - lastTouchY
                when (touchArea) {
                    // Translates the whole frame, then shifts it back by any overshoot on each
                    // side, so its size never changes. For example, with an image spanning 0..1080
                    // and a frame at 100..500, a drag of -150 gives -50..350, which is then
                    // shifted to 0..400.
                    TouchArea.CENTER -> {
                        mFrameRect.left += moveX
                        mFrameRect.right += moveX
                        mFrameRect.top += moveY
                        mFrameRect.bottom += moveY
                        // Both opposite edges move together in each correction, unlike clampFrame,
                        // which moves only the edge that crossed.
                        val imageFrameDiffLeft = mFrameRect.left - mImageRect.left
                        if (imageFrameDiffLeft < 0) {
                            mFrameRect.left -= imageFrameDiffLeft
                            mFrameRect.right -= imageFrameDiffLeft
                        }
                        val imageFrameDiffRight = mFrameRect.right - mImageRect.right
                        if (imageFrameDiffRight > 0) {
                            mFrameRect.left -= imageFrameDiffRight
                            mFrameRect.right -= imageFrameDiffRight
                        }
                        val imageFrameDiffTop = mFrameRect.top - mImageRect.top
                        if (imageFrameDiffTop < 0) {
                            mFrameRect.top -= imageFrameDiffTop
                            mFrameRect.bottom -= imageFrameDiffTop
                        }
                        val imageFrameDiffBottom = mFrameRect.bottom - mImageRect.bottom
                        if (imageFrameDiffBottom > 0) {
                            mFrameRect.top -= imageFrameDiffBottom
                            mFrameRect.bottom -= imageFrameDiffBottom
                        }
                    }
                    // Each corner case moves the two edges that meet at that corner and leaves the
                    // other two fixed.
                    TouchArea.LEFT_TOP -> {
                        // In FREE mode, the x and y deltas are applied independently. The min-size
                        // check comes before clampFrame, so clamping to the image has the last
                        // word.
                        if (aspectRatio == AspectRatio.FREE) {
                            mFrameRect.left += moveX
                            mFrameRect.top += moveY
                            // Pushes the dragged edge back out to exactly minFrameSize. For
                            // example, with a minimum of 60 and a width of 100, dragging left by
                            // +70 leaves 30, so the left edge moves back by 30 to restore 60.
                            if (isFrameWidthTooSmall()) {
                                val width = minFrameSize - frameW
                                mFrameRect.left -= width
                            }
                            if (isFrameHeightTooSmall()) {
                                val height = minFrameSize - frameH
                                mFrameRect.top -= height
                            }
                            // Runs after the min-size correction. Near the image border it can
                            // therefore leave the frame narrower than minFrameSize.
                            clampFrame()
                        } else {
                            val tempY = (ratioY * moveX) / ratioX
                            mFrameRect.left += moveX
                            mFrameRect.top += tempY
                            if (isFrameWidthTooSmall()) {
                                val width = minFrameSize - frameW
                                mFrameRect.left -= width
                                mFrameRect.top -= (ratioY * width) / ratioX
                            }
                            if (isFrameHeightTooSmall()) {
                                val height = minFrameSize - frameH
                                mFrameRect.top -= height
                                mFrameRect.left -= (ratioX * height) / ratioY
                            }
                            if (!isXInImage(mFrameRect.left)) {
                                val deltaX = mImageRect.left - mFrameRect.left
                                mFrameRect.left += deltaX
                                mFrameRect.top += (ratioY * deltaX) / ratioX
                            }
                            if (!isYInImage(mFrameRect.top)) {
                                val deltaY = mImageRect.top - mFrameRect.top
                                mFrameRect.top += deltaY
                                mFrameRect.left += (ratioX * deltaY) / ratioY
                            }
                        }
                    }
                    TouchArea.RIGHT_TOP -> {
                        if (aspectRatio == AspectRatio.FREE) {
                            mFrameRect.right += moveX
                            mFrameRect.top += moveY
                            if (isFrameWidthTooSmall()) {
                                val width = minFrameSize - frameW
                                mFrameRect.right += width
                            }
                            if (isFrameHeightTooSmall()) {
                                val height = minFrameSize - frameH
                                mFrameRect.top -= height
                            }
                            clampFrame()
                        } else {
                            val tempY = (ratioY * moveX) / ratioX
                            mFrameRect.right += moveX
                            mFrameRect.top -= tempY
                            if (isFrameWidthTooSmall()) {
                                val width = minFrameSize - frameW
                                mFrameRect.right += width
                                mFrameRect.top -= (ratioY * width) / ratioX
                            }
                            if (isFrameHeightTooSmall()) {
                                val height = minFrameSize - frameH
                                mFrameRect.top -= height
                                mFrameRect.right += (ratioX * height) / ratioY
                            }
                            if (!isXInImage(mFrameRect.right)) {
                                val deltaX = mFrameRect.right - mImageRect.right
                                mFrameRect.right -= deltaX
                                mFrameRect.top += (ratioY * deltaX) / ratioX
                            }
                            if (!isYInImage(mFrameRect.top)) {
                                val deltaY = mImageRect.top - mFrameRect.top
                                mFrameRect.top += deltaY
                                mFrameRect.right -= (ratioX * deltaY) / ratioY
                            }
                        }
                    }
                    TouchArea.LEFT_BOTTOM -> {
                        if (aspectRatio == AspectRatio.FREE) {
                            mFrameRect.left += moveX
                            mFrameRect.bottom += moveY
                            if (isFrameWidthTooSmall()) {
                                val width = minFrameSize - frameW
                                mFrameRect.left -= width
                            }
                            if (isFrameHeightTooSmall()) {
                                val height = minFrameSize - frameH
                                mFrameRect.bottom += height
                            }
                            clampFrame()
                        } else {
                            val tempY = (ratioY * moveX) / ratioX
                            mFrameRect.left += moveX
                            mFrameRect.bottom -= tempY
                            if (isFrameWidthTooSmall()) {
                                val width = minFrameSize - frameW
                                mFrameRect.left -= width
                                mFrameRect.bottom += (ratioY * width) / ratioX
                            }
                            if (isFrameHeightTooSmall()) {
                                val height2 = minFrameSize - frameH
                                mFrameRect.bottom += height2
                                mFrameRect.left -= (ratioX * height2) / ratioY
                            }
                            if (!isXInImage(mFrameRect.left)) {
                                val deltaX = mImageRect.left - mFrameRect.left
                                mFrameRect.left += deltaX
                                mFrameRect.bottom -= (ratioY * deltaX) / ratioX
                            }
                            if (!isYInImage(mFrameRect.bottom)) {
                                val deltaY = mFrameRect.bottom - mImageRect.bottom
                                mFrameRect.bottom -= deltaY
                                mFrameRect.left += (ratioX * deltaY) / ratioY
                            }
                        }
                    }
                    TouchArea.RIGHT_BOTTOM -> {
                        if (aspectRatio == AspectRatio.FREE) {
                            mFrameRect.right += moveX
                            mFrameRect.bottom += moveY
                            if (isFrameWidthTooSmall()) {
                                val width = minFrameSize - frameW
                                mFrameRect.right += width
                            }
                            if (isFrameHeightTooSmall()) {
                                val height = minFrameSize - frameH
                                mFrameRect.bottom += height
                            }
                            clampFrame()
                        } else {
                            val tempY = (ratioY * moveX) / ratioX
                            mFrameRect.right += moveX
                            mFrameRect.bottom += tempY
                            if (isFrameWidthTooSmall()) {
                                val width = minFrameSize - frameW
                                mFrameRect.right += width
                                mFrameRect.bottom += (ratioY * width) / ratioX
                            }
                            if (isFrameHeightTooSmall()) {
                                val height2 = minFrameSize - frameH
                                mFrameRect.bottom += height2
                                mFrameRect.right += (ratioX * height2) / ratioY
                            }
                            if (!isXInImage(mFrameRect.right)) {
                                val deltaX = mFrameRect.right - mImageRect.right
                                mFrameRect.right -= deltaX
                                mFrameRect.bottom -= (ratioY * deltaX) / ratioX
                            }
                            if (!isYInImage(mFrameRect.bottom)) {
                                val deltaY = mFrameRect.bottom - mImageRect.bottom
                                mFrameRect.bottom -= deltaY
                                mFrameRect.right -= (ratioX * deltaY) / ratioY
                            }
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
                // Redraws on every MOVE, including OUT_OF_BOUNDS drags that changed nothing. The
                // redraw also refreshes the corner hit rectangles to match the new frame.
                invalidate()
                lastTouchX = event.x
                lastTouchY = event.y
                // Once a drag has a target, the parent is asked not to intercept, so a scrolling
                // container cannot take over the gesture mid-drag.
                if (touchArea != TouchArea.OUT_OF_BOUNDS) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                return true
            }
            // Resets the same state as ACTION_UP but does not notify onChangeListener.
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                touchArea = TouchArea.OUT_OF_BOUNDS
                invalidate()
                return true
            }
        }
        // Reached for actions not handled above, which leaves those events unconsumed.
        return false
    }


    /**
     * The redraw applies the change at once, because onDraw shows nothing while cropping is
     * disabled. Touch handling picks up the new value at the next ACTION_DOWN.
     */
    fun setCropEnable(cropEnable: Boolean) {
        this.cropEnabled = cropEnable
        invalidate()
    }
}
