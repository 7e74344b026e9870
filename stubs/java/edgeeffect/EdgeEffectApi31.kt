// Stand-in for androidx.core's EdgeEffectCompat.Api31Impl (an internal helper): the API 31 pull calls.
package edgeeffect

import android.widget.EdgeEffect

object EdgeEffectApi31 {
    @JvmStatic
    fun getDistance(edgeEffect: EdgeEffect): Float = edgeEffect.distance

    @JvmStatic
    fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        edgeEffect.onPullDistance(deltaDistance, displacement)
}
