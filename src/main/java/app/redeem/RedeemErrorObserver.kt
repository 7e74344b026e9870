/*
 * Routes a result into HomeViewModel. Kind 0 posts it as the redeemable ticket list, and any other
 * kind passes it to the view's onError.
 */
package app.redeem

import com.jalbevan.giaibai.model.RedeemableTicketModel

class RedeemErrorObserver(
    val viewModel: HomeViewModel,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.redeemableTickets.postValue(value as List<RedeemableTicketModel>)
            else -> viewModel.view.onError(value as Throwable)
        }
    }

}
