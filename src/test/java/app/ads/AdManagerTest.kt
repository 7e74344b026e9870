package app.ads

import ads.AdViewer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ads3.TicketFragment
import app.home.HomeFragment
import app.main.MainTab
import app.scan.result.ScanMode
import app.scan.result2.ScanResultFragment
import app.storage.UserPrefs
import app.support.FeatureFlags
import app.support.SessionHelper
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.TicketMethodEnum
import com.applovin.mediation.ads.MaxAdView
import com.jalbevan.giaibai.view.MainActivity
import com.unity3d.services.banners.BannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend

/** Banners, interstitials and rewarded ads by the Remote Config's ad network (ads_type). */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    @Before
    fun start() {
        Backend.start()
        UserPrefs(RuntimeEnvironment.getApplication()).setSolverClassId(6)
        AdViewer.shown = 0
        AdViewer.watches = false
        adsType("admob")
    }

    private fun adsType(type: String) = FeatureFlags.getInstance().defaultConfigs.get()!!.configs.put("ads_type", type)

    /** The screen's layout pass, as a phone's 1080x1920 window gets it. */
    private fun layOut(activity: MainActivity) = activity.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun dp(value: Int) = (value * RuntimeEnvironment.getApplication().resources.displayMetrics.density).toInt()

    @Test
    fun theHomeBannerIsLoadedForAdMobAndUnity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentByTag(MainTab.SOLVER.tag) as HomeFragment
        val adView = home.binding.adView
        val container = home.binding.adContainer
        // admob (the shipped default): the layout's AdView shows its ad.
        Backend.idleUntil { adView.childCount == 1 }
        assertEquals(View.VISIBLE, adView.visibility)
        assertEquals(1, adView.childCount)
        // unity: its banner view is added to the container, with its ad.
        adsType("unity")
        home.loadAds()
        val banner = container.getChildAt(container.childCount - 1) as ViewGroup
        assertEquals(BannerView::class, banner::class)
        assertEquals(1, banner.childCount)
        // The banner is the size the app asks for.
        layOut(activity)
        assertEquals(listOf(dp(320), dp(50)), listOf(banner.width, banner.height))
    }

    @Test
    fun anAppLovinBannerIsAddedAfterAnAdMobOneAndTheScreenLaysOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentByTag(MainTab.SOLVER.tag) as HomeFragment
        // The config turns to applovin within the session; the layout pass measures the screen.
        adsType("applovin")
        home.loadAds()
        layOut(activity)
        val banner = home.binding.adContainer.let { it.getChildAt(it.childCount - 1) } as ViewGroup
        assertEquals(MaxAdView::class, banner::class)
        assertEquals(1, banner.childCount)
        // A banner's 50 dp, the screen wide.
        assertEquals(listOf(1080, dp(50)), listOf(banner.width, banner.height))
    }

    @Test
    fun aScanResultShowsAnInterstitialAtTheThirdView() {
        SessionHelper.of(RuntimeEnvironment.getApplication()).detailCount = 0
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // scan_setting: the first at 3, then every 3rd; five results show one.
        repeat(5) {
            val result = ScanResultFragment().apply { arguments = Bundle().apply { putSerializable("KEY_FROM_TYPE", ScanMode.SCAN) } }
            activity.supportFragmentManager.beginTransaction().add(R.id.fragment_container, result).commitNow()
        }
        assertEquals(1, AdViewer.shown)
    }

    @Test
    fun aWatchedRewardedAdGrantsTheTicketAndASkippedOneDoesNot() {
        Backend.login()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The user opens the account tab, which loads its list.
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = MainTab.TICKET.id
        val tab = activity.supportFragmentManager.findFragmentByTag(MainTab.TICKET.tag) as TicketFragment
        // The list, then the server's waits for it (which would give the row a cool-down).
        Backend.idleUntil { tab.ticketMethodAdapter.items.isNotEmpty() && tab.viewModel.ticketMethodUpdates.value != null }
        // The row of the tab's list that asks for a rewarded ad.
        val viewAds = tab.ticketMethodAdapter.items.first { it.method == TicketMethodEnum.VIEW_ADS }
        val stored = Backend.server!!.store().users[1]!!
        val before = tab.viewModel.user.value!!.ticketRemain

        // Skipped: the server counted the request, the ad gives nothing.
        tab.adapterListener.onItemClick(viewAds)
        Backend.idleUntil { AdViewer.shown == 1 }
        assertEquals(before, tab.viewModel.user.value!!.ticketRemain)
        assertNull(activity.supportFragmentManager.findFragmentByTag("SucceedDialog"))

        // A minute later the ad is watched.
        stored.ticketTimes.clear()
        AdViewer.watches = true
        tab.adapterListener.onItemClick(viewAds)
        // The ad shows, then the server grants the ticket and the tab tells it.
        Backend.idleUntil { AdViewer.shown == 2 && activity.supportFragmentManager.findFragmentByTag("SucceedDialog") != null }
        assertEquals(before + 1, tab.viewModel.user.value!!.ticketRemain)
        assertEquals(3 + 1 + 1, stored.ticket)
    }
}
