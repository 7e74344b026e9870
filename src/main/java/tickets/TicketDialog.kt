package tickets

import com.jalbevan.giaibai.model.TicketMethodModel

/** A screen that grants a ticket method's reward once a rewarded ad has been watched. */
interface TicketDialog {
    fun applyTicket(method: TicketMethodModel)

    fun dismissDialog()

    fun getAdController(): AdController

    interface AdController {
        fun load()
    }
}
