/*
 * Lets one object fill several small roles, chosen by its integer type: holding an EdgeEffect,
 * holding accessibility collection info, handling an ad-load callback, or handling a dismiss
 * callback for two kinds of fragment. The companion functions wrap EdgeEffect calls so that API 31
 * and later use the distance-aware methods while older releases fall back. The callbacks cast
 * target according to type, so the constructor argument must match the role the caller relies on.
 */
package effects

import app.adcache.AdRegistry
import app.adrequest.AdLoadContext
import app.admob.LoadedAd as AdItem
import app.adload.AdLoadListener
import app.adload.AdUnit
import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EdgeEffect
import edgeeffect.EdgeEffectApi31
import edgeeffect.EdgeEffectHelper
import app.giftcode.ui.GiftCodeFragment
import app.data.repository.DismissListener
import app.scan2.ScanDialogFragment

// One holder for several small roles; [type] tells which role [target] plays.
class EffectWrapper : AdLoadListener, DismissListener {
    @JvmField val type: Int
    @JvmField var target: Any?

    // Type 4 starts without a target; every other type gets a plain lock object.
    constructor(type: Int) : this(if (type != 4) Any() else null, type)

    constructor(value: Any?, type: Int) {
        this.type = type
        this.target = value
    }

    /**
     * Type 8 holds a fresh EdgeEffect for the given context.
     */
    constructor(context: Context) : this(EdgeEffect(context), 8)

    companion object {
        @JvmStatic
        fun getDistance(edgeEffect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.getDistance(edgeEffect)
            }
            // Older releases report no stretch distance.
            return 0.0f
        }

        @JvmStatic
        fun onPullDistance(edgeEffect: EdgeEffect, f: Float, f2: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.onPullDistance(edgeEffect, f, f2)
            }
            // Before API 31, the pull is applied and the full requested delta f is returned as
            // consumed.
            EdgeEffectHelper.onPull(edgeEffect, f, f2)
            return f
        }

        @JvmStatic
        fun obtainCollectionInfo(i: Int, i2: Int, i3: Int): EffectWrapper {
            // Hierarchical is passed as false, and the result is tagged as type 5.
            return EffectWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, false, i3), 5)
        }
    }

    override fun setDialogShowing(value: Boolean) {
        // Type 2 targets a ScanDialogFragment, and every other type clears the GiftCodeFragment's
        // promo code text whatever the value is.
        when (type) {
            2 -> {
                // For type 2, false does nothing, while true marks the scan dialog as confirmed
                // and closes it.
                if (value) {
                    val fragment = target as ScanDialogFragment
                    fragment.confirmed = value
                    fragment.dismiss()
                }
            }
            else -> (target as GiftCodeFragment).viewModel.promoCodeText.set("")
        }
    }

    override fun onAdLoaded() {
        // Stores the loaded ad in the context's registry under the id of its ad unit.
        val context = target as AdLoadContext
        (context.registry as AdRegistry).ads.put((context.adUnit as AdUnit).id, context.ad as AdItem)
    }
}
