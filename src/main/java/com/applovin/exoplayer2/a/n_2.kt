/*
 * Serves two unrelated roles through one pair of fields. As a scroll listener, it turns the solver
 * screen's arrow image to point down near the top or up near the bottom. As a listener callback,
 * it forwards both fields to a static dispatcher.
 */
package com.applovin.exoplayer2.a

import androidx.core.widget.NestedScrollView

import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity

// Holds either the solver screen with its scroll threshold or an analytics event time with its volume.
class n_2(val activity: Any, val threshold: Float) : com.applovin.exoplayer2.l.p_2.a_2<b_2>, NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity as SolverDetailActivity
        // Pixels still scrollable below the viewport. For example, a child bottom of 2000 plus
        // padding 0, minus (height 800 + scrollY 1200), gives 0, meaning the view is at the end.
        val diff = v.getChildAt(v.childCount - 1).bottom + v.paddingBottom - (v.height + v.scrollY)
        // The top check runs first, so it wins over the bottom check. Between the two thresholds,
        // the rotation is left unchanged.
        if (scrollY <= threshold) {
            activity.binding.imageView.rotation = 0.0f
        } else if (diff <= threshold) {
            activity.binding.imageView.rotation = 180.0f
        }
    }

    override fun invoke(listener: b_2) {
        a_2.O(activity as b_2.a_2, threshold, listener)
    }
}
