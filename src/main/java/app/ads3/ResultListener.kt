package app.ads3

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.jalbevan.giaibai.model.TicketMethodModel

/** Told of a rewarded ad's reward; holds the ticket method the ad was shown for. */
interface ResultListener {
    val ticketMethod: TicketMethodModel

    fun onUserRewarded(ad: MaxAd?, reward: MaxReward?)
}
