package app.ads

import adcallback.LoadCallback
import adinterstitial.AdmobInterstitial
import adsdk.AdLoadError
import android.app.Activity

/**
 * kind selects the owner type: 0 is an Activity, 1 is scarv1.InterstitialLoader, and any other
 * value is treated as scarv2.InterstitialLoaderV2.
 */
class AdCallbackAdapter(val owner: Any, val kind: Int) : LoadCallback() {
    override fun onAdLoaded(ad: Any) {
        when (kind) {
            0 -> {
                val ad = ad as AdmobInterstitial
                val activity = owner as Activity
                // For kind 0 the ad is shown at once on the owning activity, with nothing kept.
                ad.show(activity)
            }
            1 -> {
                val ad = ad as AdmobInterstitial
                val ref = owner as scarv1.InterstitialLoader
                val holder = ref.scarListener
                holder.onAdLoaded()
                ad.setContentCallback(ref.contentCallback)
                // The ad is kept on the loader's holder after its content callback is set;
                // loadListener is optional.
                ref.adHolder.ad = ad
                val cb = ref.loadListener
                if (cb != null) {
                    cb.onAdLoaded()
                }
            }
            else -> {
                val ad = ad as AdmobInterstitial
                val ref = owner as scarv2.InterstitialLoaderV2
                val holder = ref.scarListener
                holder.onAdLoaded()
                ad.setContentCallback(ref.contentCallback)
                ref.adHolder.ad = ad
                val cb = ref.loadListener
                if (cb != null) {
                    cb.onAdLoaded()
                }
            }
        }
    }

    /**
     * Failures are only forwarded for kinds 1 and 2, so kind 0 and any other value drop the error.
     */
    override fun onAdFailedToLoad(adError: AdLoadError) {
        when (kind) {
            1 -> {
                val holder = (owner as scarv1.InterstitialLoader).scarListener
                val msg = adError.toString()
                holder.onAdFailedToLoad(adError.code, msg)
            }
            2 -> {
                val holder = (owner as scarv2.InterstitialLoaderV2).scarListener
                val msg = adError.toString()
                holder.onAdFailedToLoad(adError.code, msg)
            }
        }
    }
}
