/*
 * Runs one AppLovin rewarded ad for a fragment. When the ad loads and is ready, it encodes a
 * header holding the event id, the device Android ID and the store flag, and shows the ad with
 * that header as custom data. A load or display failure posts an AdActionRunnable to the UI thread
 * with a numeric kind. A reward goes to the callback and is followed by a TicketDelayTask. The
 * other callbacks do nothing.
 */
package app.diamond

import android.provider.Settings
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.google.gson.Gson
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.request.AdsHeader
import app.support.ActivityUtils
import app.ads3.AdActionRunnable
import app.ads3.TicketFragment
import app.ads3.TicketDelayTask
import app.ads3.ResultListener

class AppLovinRewardedAdListener(val ad: MaxRewardedAd, val fragment: TicketFragment, val eventId: String?, val callback: ResultListener) : MaxRewardedAdListener {
    override fun onAdClicked(ad: MaxAd?) {}
    override fun onAdDisplayFailed(ad: MaxAd?, e: MaxError?) {
        // Kind 3 marks a display failure and kind 4 a load failure; nothing is posted once the
        // fragment has no activity.
        fragment.activity?.runOnUiThread(AdActionRunnable(fragment, 3))
    }

    override fun onAdDisplayed(ad: MaxAd?) {}
    override fun onAdHidden(ad: MaxAd?) {}
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        fragment.activity?.runOnUiThread(AdActionRunnable(fragment, 4))
    }

    override fun onAdLoaded(ad: MaxAd?) {
        // this.ad is the MaxRewardedAd field; the ad parameter, the loaded MaxAd, is not read.
        if (this.ad.isReady) {
            fragment.apply {
                val store = resources.getBoolean(R.bool.bl_store)
                val context = requireContext()
                val androidId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                val json = Gson().toJson(AdsHeader(eventId, androidId, "1", "62", store))
                // All '=' characters are stripped from the encoded header before it is sent.
                val customData = ActivityUtils.encode(json).replace("=", "")
                // The SDK's user identifier is set to the event id before the ad is shown.
                AppLovinSdk.getInstance(getBaseActivity()).userIdentifier = eventId
                // The qualified this is needed because, inside fragment.apply, a bare ad would
                // still name the MaxAd parameter.
                this@AppLovinRewardedAdListener.ad.showAd("customData", customData)
            }
        }
    }

    override fun onRewardedVideoCompleted(ad: MaxAd?) {}

    override fun onRewardedVideoStarted(ad: MaxAd?) {}
    /** The reward grants the method's tickets once, closes the spinner and starts the cool-down. */
    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        callback.onUserRewarded(ad, reward)
        // Runs directly rather than being posted, and only after the callback has handled the
        // reward.
        TicketDelayTask(fragment, callback.ticketMethod, 1).run()
    }
}
