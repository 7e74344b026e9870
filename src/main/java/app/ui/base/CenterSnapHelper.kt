package app.ui.base

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q_2

@SuppressLint("RestrictedApi")
class CenterSnapHelper : LinearSnapHelper() {
    var horizontalHelper: OrientationHelper? = null
    var verticalHelper: OrientationHelper? = null
    var recyclerView: RecyclerView? = null
    var isAttached = false // Trạng thái gắn helper

    val scrollListener = q_2(this, 1)

    /**
     * The first check that passes picks the helper. A helper is rebuilt when its layout manager differs from
     * this layout manager, so a different layout manager is never measured with an older helper.
     * If neither check passes, there is no snap target.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return when {
            layoutManager?.canScrollVertically() == true -> {
                if (horizontalHelper == null || horizontalHelper?.layoutManager != layoutManager) {
                    horizontalHelper = OrientationHelper.createOrientationHelper(layoutManager, 1)
                }
                findCenterView(layoutManager, horizontalHelper!!)
            }
            layoutManager?.canScrollHorizontally() == true -> {
                if (verticalHelper == null || verticalHelper?.layoutManager != layoutManager) {
                    verticalHelper = OrientationHelper.createOrientationHelper(layoutManager, 0)
                }
                findCenterView(layoutManager, verticalHelper!!)
            }
            else -> null
        }
    }

    /**
     * Returns null when there are no children. On a tie the earlier child is kept, because only a
     * strictly smaller distance replaces it.
     */
    fun findCenterView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) return null

        var closestView: View? = null
        var closestDistance = Int.MAX_VALUE
        // For example, start 16 and total space 400 give a centre of 216. In the other case, end 432 also
        // gives 216.
        val center: Int = if (layoutManager.clipToPadding) {
            // Padding is applied, adjust the center
            helper.startAfterPadding + helper.totalSpace / 2
        } else {
            helper.end / 2
        }

        for (i in 0 until childCount) {
            val view = layoutManager.getChildAt(i)!!
            val viewCenter =
                if (helper == verticalHelper) view.x + view.width / 2 else view.y + view.height / 2
            // The view centre is a Float and is truncated to Int before the subtraction.
            val distance = Math.abs(viewCenter.toInt() - center)
            if (distance < closestDistance) {
                closestDistance = distance
                closestView = view
            }
        }
        return closestView
    }

    /**
     * Index 0 and index 1 are filled separately, and an index whose check fails stays 0.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            if (verticalHelper == null || verticalHelper?.layoutManager != layoutManager) {
                verticalHelper = OrientationHelper.createOrientationHelper(layoutManager, 0)
            }
            out[0] = distanceToCenter(layoutManager, targetView, verticalHelper!!)
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            if (horizontalHelper == null || horizontalHelper?.layoutManager != layoutManager) {
                horizontalHelper = OrientationHelper.createOrientationHelper(layoutManager, 1)
            }
            out[1] = distanceToCenter(layoutManager, targetView, horizontalHelper!!)
        } else {
            out[1] = 0
        }
        return out
    }

    fun distanceToCenter(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
        helper: OrientationHelper
    ): Int {
        // The result is signed: child centre minus container centre. A child at 300 with width 100
        // has centre 350, so against a container centre of 216 the result is 134.
        val childCenter = if (helper == verticalHelper) {
            targetView.x + targetView.width / 2
        } else {
            targetView.y + targetView.height / 2
        }

        val containerCenter: Int =  if (layoutManager.clipToPadding) {
            // Padding is applied, adjust the center
            helper.startAfterPadding + helper.totalSpace / 2
        } else {
            helper.end / 2
        }

        return (childCenter.toInt() - containerCenter)
    }

    fun snapToPosition(position: Int, smooth: Boolean) {
        // recyclerView must be assigned with a layout manager, or this returns without scrolling.
        if (recyclerView?.layoutManager == null) return // Ensure recyclerView and layoutManager are not null

        val viewHolder = recyclerView!!.findViewHolderForAdapterPosition(position)
        // This fallback only moves to the position, and the centring offset below is not applied.
        if (viewHolder == null) {
            // If viewHolder is null, we can scroll to that position directly
            if (smooth) {
                recyclerView!!.smoothScrollToPosition(position) // Smooth scroll to position
            } else {
                recyclerView!!.scrollToPosition(position) // Immediate scroll to position
            }
            return
        }

        val layoutManager = recyclerView!!.layoutManager!!
        val view = viewHolder.itemView
        // Index 0 and index 1 go to the scroll calls in that order.
        val snapDistance = calculateDistanceToFinalSnap(layoutManager, view)

        if (smooth) {
            recyclerView!!.smoothScrollBy(snapDistance[0], snapDistance[1]) // Smooth scroll by the given distance
        } else {
            recyclerView!!.scrollBy(snapDistance[0], snapDistance[1]) // Immediate scroll by the given distance
        }
    }
}
