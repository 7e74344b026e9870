package app.redeem

/**
 * kind 0 posts the ticket list. Any other kind passes a Throwable to the view.
 */
class RedeemErrorObserver(
    val viewModel: HomeViewModel,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.redeemableTickets.j(value as List<*>)
            else -> viewModel.view.showError(value as Throwable)
        }
    }

}
