/*
 * Passes Unity show events for one ticket method to the ticket fragment, moving to the UI thread
 * first. Only a finished view grants tickets; a failure shows the ad error.
 */
package app.ads3

import app.diamond.ShowAdErrorTask
import com.jalbevan.giaibai.model.TicketMethodModel
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

/** The Unity rewarded ad of a ticket method: a completed view grants its tickets (TicketDelayTask). */
class TicketRewardCallback(val fragment: TicketFragment, val ticketMethod: TicketMethodModel) : IUnityAdsShowListener {
    override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
        // When the fragment is detached, activity is null and the error is dropped.
        fragment.activity?.runOnUiThread(ShowAdErrorTask(fragment, 0))
    }

    override fun onUnityAdsShowStart(placementId: String?) {}

    override fun onUnityAdsShowClick(placementId: String?) {}

    override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
        // A SKIPPED view or a null state grants nothing.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) fragment.activity?.runOnUiThread(TicketDelayTask(fragment, ticketMethod, 1))
    }
}
