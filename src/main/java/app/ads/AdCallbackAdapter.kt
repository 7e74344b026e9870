/*
 * Receives the result of an interstitial load and routes it by kind to one of three owners. For
 * kind 0 the loaded ad is shown at once on the owning Activity. For the two listener kinds the ad
 * goes to the listener's scarListener, content callback and adHolder, and only these kinds hear
 * about failures.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * kind selects the owner type: 0 is an Activity, 1 is the Unity SCAR v1950 interstitial listener,
 * and any other value is treated as the v2000 one.
 */
class AdCallbackAdapter(val owner: Any, val kind: Int) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        when (kind) {
            0 -> {
                val activity = owner as Activity
                ad.show(activity)
            }
            1 -> {
                val ref = owner as com.unity3d.scar.adapter.v1950.scarads.ScarInterstitialAdListener
                val holder = ref.scarListener
                holder.onAdLoaded()
                ad.setFullScreenContentCallback(ref.contentCallback)
                // The content callback is attached and the ad is stored in adHolder before
                // loadListener is called, so a listener reacting to the load already finds the ad
                // there.
                ref.adHolder.ad = ad
                val cb = ref.loadListener
                if (cb != null) {
                    cb.onAdLoaded()
                }
            }
            else -> {
                val ref = owner as com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener
                val holder = ref.scarListener
                holder.onAdLoaded()
                ad.setFullScreenContentCallback(ref.contentCallback)
                ref.adHolder.ad = ad
                val cb = ref.loadListener
                if (cb != null) {
                    cb.onAdLoaded()
                }
            }
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Only kinds exactly 1 and 2 forward a failure, as the error code plus adError.toString().
        // Kind 0 and any other value leave the failure unreported.
        when (kind) {
            1 -> {
                val holder = (owner as com.unity3d.scar.adapter.v1950.scarads.ScarInterstitialAdListener).scarListener
                val msg = adError.toString()
                holder.onAdFailedToLoad(adError.code, msg)
            }
            2 -> {
                val holder = (owner as com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener).scarListener
                val msg = adError.toString()
                holder.onAdFailedToLoad(adError.code, msg)
            }
        }
    }
}
