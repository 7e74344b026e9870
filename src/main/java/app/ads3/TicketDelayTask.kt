/*
 * Runnable that finishes a ticket grant on the owner fragment: credit the method, hide loading,
 * then unlock the adapter's view-ads entry; either type runs these same steps.
 */
package app.ads3

import com.jalbevan.giaibai.model.TicketMethodModel

class TicketDelayTask(val owner: TicketFragment, val ticketMethod: TicketMethodModel, val type: Int) :
    Runnable {

    override fun run() {
        if (type != 0) {
            owner.grantTicket(ticketMethod)
            owner.hideLoading()
            owner.ticketMethodAdapter.unlockViewAds()
        } else {
            owner.grantTicket(ticketMethod)
            owner.hideLoading()
            owner.ticketMethodAdapter.unlockViewAds()
        }
    }

}
