package app.ui.base

import android.annotation.SuppressLint
import android.view.View

import androidx.emoji2.text.f_2
import androidx.recyclerview.widget.D_2
import androidx.recyclerview.widget.E_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q_2

@SuppressLint("RestrictedApi")
class CenterSnapHelper : E_2() {
    var horizontalHelper: D_2? = null
    var verticalHelper: D_2? = null
    var recyclerView: RecyclerView? = null
    var isAttached = false // Trạng thái gắn helper

    val scrollListener = q_2(this, 1)

    /**
     * The first check that passes picks the helper. A helper is rebuilt when its b differs from
     * this layout manager, so a different layout manager is never measured with an older helper.
     * If neither check passes, there is no snap target.
     */
    override fun d(layoutManager: RecyclerView.LayoutManager?): View? {
        return when {
            layoutManager?.f() == true -> {
                if (horizontalHelper == null || horizontalHelper?.b != layoutManager) {
                    horizontalHelper = D_2(layoutManager, 1)
                }
                findCenterView(layoutManager, horizontalHelper!!)
            }
            layoutManager?.e() == true -> {
                if (verticalHelper == null || verticalHelper?.b != layoutManager) {
                    verticalHelper = D_2(layoutManager, 0)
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
        helper: f_2
    ): View? {
        val childCount = layoutManager.w()
        if (childCount == 0) return null

        var closestView: View? = null
        var closestDistance = Int.MAX_VALUE
        // For example, k() 16 and l() 400 give a centre of 216. In the other case, f() 432 also
        // gives 216.
        val center: Int = if (layoutManager.b != null && layoutManager.b!!.i) {
            // Padding is applied, adjust the center
            helper.k() + helper.l() / 2
        } else {
            helper.f() / 2
        }

        for (i in 0 until childCount) {
            val view = layoutManager.v(i)!!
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
    override fun a(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (layoutManager.e()) {
            if (verticalHelper == null || verticalHelper?.b != layoutManager) {
                verticalHelper = D_2(layoutManager, 0)
            }
            out[0] = distanceToCenter(layoutManager, targetView, verticalHelper!!)
        } else {
            out[0] = 0
        }
        if (layoutManager.f()) {
            if (horizontalHelper == null || horizontalHelper?.b != layoutManager) {
                horizontalHelper = D_2(layoutManager, 1)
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
        helper: f_2
    ): Int {
        // The result is signed: child centre minus container centre. A child at 300 with width 100
        // has centre 350, so against a container centre of 216 the result is 134.
        val childCenter = if (helper == verticalHelper) {
            targetView.x + targetView.width / 2
        } else {
            targetView.y + targetView.height / 2
        }

        val containerCenter: Int =  if (layoutManager.b != null && layoutManager.b!!.i) {
            // Padding is applied, adjust the center
            helper.k() + helper.l() / 2
        } else {
            helper.f() / 2
        }

        return (childCenter.toInt() - containerCenter)
    }

    fun snapToPosition(position: Int, smooth: Boolean) {
        // recyclerView must be assigned with a layout manager, or this returns without scrolling.
        if (recyclerView?.layoutManager == null) return // Ensure recyclerView and layoutManager are not null

        val viewHolder = recyclerView!!.E(position)
        // This fallback only moves to the position, and the centring offset below is not applied.
        if (viewHolder == null) {
            // If viewHolder is null, we can scroll to that position directly
            if (smooth) {
                recyclerView!!.g0(position) // Smooth scroll to position
            } else {
                recyclerView!!.e0(position) // Immediate scroll to position
            }
            return
        }

        val layoutManager = recyclerView!!.layoutManager!!
        val view = viewHolder.itemView
        // Index 0 and index 1 go to the scroll calls in that order.
        val snapDistance = a(layoutManager, view)

        if (smooth) {
            recyclerView!!.f0(snapDistance[0], snapDistance[1], false) // Smooth scroll by the given distance
        } else {
            recyclerView!!.scrollBy(snapDistance[0], snapDistance[1]) // Immediate scroll by the given distance
        }
    }
}
