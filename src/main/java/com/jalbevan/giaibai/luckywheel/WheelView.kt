package com.jalbevan.giaibai.luckywheel

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.spin.SpinAnimationListener

/**
 * The lucky wheel: [setTarget] spins it several turns and stops on the given slot; while it turns
 * [isRotating] is set, and [rotateListener] hears about the end (see SpinAnimationListener).
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var isRotating = false
    var rotateListener: Any? = null
    var slotCount = 8

    fun setTarget(index: Int) {
        if (isRotating) return
        val end = 360f * 5 - index * 360f / slotCount
        ObjectAnimator.ofFloat(this, View.ROTATION, 0f, end).apply {
            duration = 4000L
            addListener(SpinAnimationListener(this@WheelView, 1))
            start()
        }
    }
}
