// Stand-in for androidx.core's EdgeEffectCompat pre-31 helper (internal): the older pull call.
package edgeeffect

import android.widget.EdgeEffect

object EdgeEffectHelper {
    @JvmStatic
    fun onPull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float) = edgeEffect.onPull(deltaDistance, displacement)
}
