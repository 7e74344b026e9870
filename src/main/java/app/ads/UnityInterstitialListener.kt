package app.ads

import android.app.Activity
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

/** A loaded Unity interstitial is shown at once on the activity; a failed load shows nothing. */
class UnityInterstitialListener(val activity: Activity) : IUnityAdsLoadListener {
    override fun onUnityAdsAdLoaded(placementId: String?) {
        UnityAds.show(activity, placementId, UnityAdsShowOptions(), null)
    }

    override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {}
}
