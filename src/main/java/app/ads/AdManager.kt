/*
 * Decides on each call whether to show banner and interstitial ads, and how. Both entry points
 * first read the current user from UserPrefs, which is resolved lazily from the dependency
 * container, and skip ads for VIP users. Otherwise the network returned by
 * AppConfigCache.getAdsType() picks the branch: Unity, AdMob, or, for any other value, a MAX view
 * or interstitial.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.dispatch3.MultiTypeHandler
import app.storage.UserPrefs
import app.support.AppConfigCache
import app.support.FeatureFlags
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.firebase.model.AdsTypeEnum
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

object AdManager {
    val adStateHolder: AdStateHolder = AdStateHolder()
    val adLoadState: AdLoadState = AdLoadState()

    /**
     * Resolved on first access only, so every later call shares the same UserPrefs instance.
     */
    val userModelLazy = lazy { KoinApp.koin().container.resolve(InstanceDefinition("", UserPrefs::class, LazyMode.NONE)) }

    fun showBanner(
        activityContext: FragmentActivity,
        adView: AdView,
        viewBanner: ViewGroup,
        entryCondition: Boolean
    ) {
        val user = (userModelLazy.value as UserPrefs).userModel()
        // A VIP user or a false entryCondition hides both the AdMob view and the container. The
        // other branches never hide the view they do not use.
        if (user?.type == UserTypeEnum.VIP || !entryCondition) {
            adView.visibility = View.GONE
            viewBanner.visibility = View.GONE
        } else if (AppConfigCache.getAdsType() === AdsTypeEnum.UNITY) {
            // The Unity and MAX branches add a fresh banner view to viewBanner on every call
            // without removing views added earlier.
            viewBanner.visibility = View.VISIBLE
            val bannerView = BannerView(
                activityContext,
                "Banner_Android",
                UnityBannerSize(320, 50)
            )
            viewBanner.addView(bannerView)
            bannerView.load()
        } else if (AppConfigCache.getAdsType() === AdsTypeEnum.ADMOB) {
            adView.visibility = View.VISIBLE
            adView.loadAd(AdRequest.Builder().build())
        } else {
            viewBanner.visibility = View.VISIBLE
            val maxAdView = MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", activityContext)
            val dpi = activityContext.resources.displayMetrics.densityDpi
            // Converts the 50 dp banner height to pixels from the screen density: at 480 dpi, 480
            // / 160 * 50 = 150.
            val heightDp = (dpi.toFloat() / 160 * 50).toInt()
            maxAdView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightDp)
            viewBanner.addView(maxAdView)
            maxAdView.loadAd()
        }
    }

    fun showInterstitial(activity: Activity) {
        val user = (userModelLazy.value as UserPrefs).userModel()
        val skipAds = user?.type == UserTypeEnum.VIP
        // Non-VIP users, including a null user model, always continue. VIP users continue only
        // when the ads_vip_show_interstitial flag is enabled.
        if (skipAds && !FeatureFlags.getInstance().isEnabled("ads_vip_show_interstitial")) {
            return
        }
        if (AppConfigCache.getAdsType() === AdsTypeEnum.UNITY) {
            UnityAds.load("Interstitial_Android", UnityInterstitialListener(activity))
        } else if (AppConfigCache.getAdsType() === AdsTypeEnum.ADMOB) {
            val interstitialAdId = activity.getString(R.string.admob_interstitial_ads_ID)
            val adRequest = AdRequest.Builder().build()
            // AdCallbackAdapter with kind 0 shows the ad on this activity as soon as it loads and
            // ignores load failures.
            InterstitialAd.load(
                activity,
                interstitialAdId,
                adRequest,
                AdCallbackAdapter(activity, 0)
            )
        } else {
            val maxAd = MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity)
            maxAd.setListener(MultiTypeHandler(maxAd, 24))
            maxAd.loadAd()
        }
    }
}
