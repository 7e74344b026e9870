package app.ads3

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.jalbevan.giaibai.model.TicketMethodModel

/** The AppLovin reward of a ticket method; the listener grants the ticket itself. */
class AppLovinRewardCallback(val fragment: TicketFragment, override val ticketMethod: TicketMethodModel) : ResultListener {
    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {}
}
