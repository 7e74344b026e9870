package app.ads3

import com.jalbevan.giaibai.model.TicketMethodModel

/** After the server granted a method's tickets, the claimed method is posted for the tab. */
class TicketSuccessHandler(val viewModel: AdViewModel, val method: TicketMethodModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        viewModel.claimedTicketMethod.postValue(method)
    }
}
