/*
 * Applies each frame of a ValueAnimator to a target chosen by kind. Each kind casts the target
 * and, for most kinds, the animated value to a fixed type, so a mismatched target or value throws
 * ClassCastException. Kinds 3, 4 and the else branch ignore the animated value and only refresh
 * their target from its own state.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.jalbevan.giaibai.view.custom.ViewPagerBottomSheetBehavior
import com.skydoves.progressview.ProgressView

import y1.r_2

class AnimatorUpdateHandler(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (animation.animatedValue as Float).also {
                (target as BottomSheetBehavior<*>).i?.n(it)
            }
            // The width is b(i) plus b(k) times the value, capped at b(k). For example, with b(i)
            // 20 and b(k) 200, a value of 0.5 gives 120, while 1.0 gives 220 and is capped to 200.
            1 -> ((animation.animatedValue) as Float).also {
                val view = target as ProgressView
                val minWidth = view.b(view.i)
                val maxMinusMin = view.b(view.k) * it
                val progressWidth = if (minWidth + maxMinusMin <= view.b(view.k)) {
                    minWidth + maxMinusMin
                } else {
                    view.b(view.k)
                }
                // The alignment target is moved only in ALIGN_PROGRESS mode. view.d() decides
                // whether the y or the x coordinate is set.
                if (view.y == X9.e_2.ALIGN_PROGRESS) {
                    if (view.d()) view.c.y = progressWidth else view.c.x = progressWidth
                }
                val highlightView = view.highlightView
                val paramsUpdater = X9.f_2(this, it, 0)
                val layoutParams = highlightView.layoutParams
                // The params are edited in place and then assigned back, which makes the view lay
                // out again. If the view has no params, nothing is updated.
                if (layoutParams != null) {
                    paramsUpdater.invoke(layoutParams)
                    highlightView.layoutParams = layoutParams
                }
            }
            // The same value drives both axes, so the text scales uniformly.
            2 -> (animation.animatedValue as Float).also {
                (target as TextView).scaleX = it
                (target as TextView).scaleY = it
            }
            3 -> {
                target as ba.a_2
                target.h.invoke(target.f.translationY, target.c)
            }
            4 -> {
                target as e3.d_2
                target.invalidateSelf()
            }
            // This kind needs an Int animator; it scrolls the tabs horizontally only.
            5 -> (animation.animatedValue as Int).also {
                val scrollAmount = it
                (target as TabLayout).scrollTo(scrollAmount, 0)
            }
            6 -> (animation.animatedValue as Float).also {
                (target as TextInputLayout).h1.k(it)
            }
            7 -> (animation.animatedValue as Float).also {
                (target as ViewPagerBottomSheetBehavior<*>).shapeDrawable?.n(it)
            }
            else -> {
                target as r_2
                target.o?.q(target.e.a())
            }
        }
    }

}
