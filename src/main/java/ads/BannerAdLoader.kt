package ads

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads.AdManager
import com.google.android.gms.ads.AdView

/** Loads a screen's banner through the app's ad manager. */
object BannerAdLoader {
    fun loadBanner(activity: FragmentActivity, adView: AdView, viewBanner: ViewGroup, show: Boolean) =
        AdManager.showBanner(activity, adView, viewBanner, show)
}
