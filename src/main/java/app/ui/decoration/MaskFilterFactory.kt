/*
 * Two shared instances produce Android mask filters on demand: BLUR a normal blur of radius 5,
 * EMBOSS an emboss lit from direction (1, 1, 1) with ambient 0.4, specular 6 and blur radius 3.5.
 */
package app.ui.decoration

import android.graphics.BlurMaskFilter
import android.graphics.EmbossMaskFilter
import kotlin.jvm.internal.Lambda as m_2
import kotlin.jvm.functions.Function0 as ParametersProvider

class MaskFilterFactory(arity: Int, val factoryKey: Int) : m_2<Any>(arity), ParametersProvider<Any> {

    companion object{
        @JvmField
        val BLUR = MaskFilterFactory(0, 0)
        @JvmField
        val EMBOSS = MaskFilterFactory(0, 1)
    }

    /**
     * Builds a new filter on every call; any key other than 0 gives the emboss.
     */
    override fun invoke() = when (factoryKey) {
        0 -> BlurMaskFilter(5.0F, BlurMaskFilter.Blur.NORMAL)
        else -> EmbossMaskFilter(floatArrayOf(1.0F, 1.0F, 1.0F), 0.4F, 6.0F, 3.5F)
    }
}
