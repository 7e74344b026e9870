/*
 * Shows a Unity rewarded ad once its placement has loaded. It encodes a JSON header holding the
 * event id, the Android ID and the store flag, and stores the header as the player's server id in
 * PlayerMetaData. It then shows the rewarded placement with the given show listener. A load
 * failure posts ShowAdErrorTask to the UI thread.
 */
package app.diamond

import android.provider.Settings
import com.google.gson.Gson
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.request.AdsHeader
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.ads.metadata.PlayerMetaData
import app.support.ActivityUtils
import app.base.BaseFragment

class UnityAdsLoadListener(val fragment: BaseFragment,
                           val eventId: String?, val callback: IUnityAdsShowListener) :
    IUnityAdsLoadListener {
    override fun onUnityAdsAdLoaded(placementId: String?) {
        fragment.run {
            val store = resources.getBoolean(R.bool.bl_store)
            val context = requireContext()
            val androidId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val json = Gson().toJson(AdsHeader(eventId, androidId, "1", "62", store))
            // All '=' characters are removed from the encoded header.
            val serverId = ActivityUtils.encode(json).replace("=", "")
            PlayerMetaData(getBaseActivity()).apply {
                setServerId(serverId)
                // The metadata is committed before show, so the server id is in place when the ad
                // is shown.
                commit()
            }
            // The loaded placementId is not read; the placement shown is always
            // "Rewarded_Android".
            UnityAds.show(
                getBaseActivity(),
                "Rewarded_Android",
                UnityAdsShowOptions(),
                callback
            )
        }
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        // Once the fragment is detached its activity is null, and no error is shown.
        fragment.activity?.runOnUiThread(ShowAdErrorTask(fragment, 0))
    }
}
