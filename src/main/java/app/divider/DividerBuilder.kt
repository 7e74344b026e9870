package app.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Builds a list decoration drawing a horizontal line of a colour and size under each row but the last. */
class DividerBuilder(val context: Context) {
    private var color = 0
    private var size = 1
    private var padding = 0

    fun color(color: Int) = apply { this.color = color }

    fun sizeResId(resId: Int) = apply { size = context.resources.getDimensionPixelSize(resId) }

    fun size(resId: Int) = sizeResId(resId)

    fun paddingResId(resId: Int) = apply { padding = context.resources.getDimensionPixelSize(resId) }

    fun build(): RecyclerView.ItemDecoration = Divider(color, size, padding)

    class Divider(color: Int, val size: Int, val padding: Int) : RecyclerView.ItemDecoration() {
        private val paint = Paint().apply { this.color = color }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.bottom = size
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (parent.getChildAdapterPosition(child) >= state.itemCount - 1) continue
                val top = child.bottom.toFloat()
                canvas.drawRect((parent.paddingLeft + padding).toFloat(), top, (parent.width - parent.paddingRight - padding).toFloat(), top + size, paint)
            }
        }
    }

    fun sizeRes(resId: Int) = sizeResId(resId)

    fun setColor(color: Int) = color(color)

    /** The line's look comes from a drawable resource; the builder draws it as a plain line of its colour and size. */
    fun setDrawable(resId: Int) = apply { }
}
