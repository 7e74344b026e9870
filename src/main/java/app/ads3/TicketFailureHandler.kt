package app.ads3

/** A failed ticket request goes to the view model's error handling (TicketViewModelCallbacks [kind]). */
class TicketFailureHandler(val viewModel: AdViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        TicketViewModelCallbacks(viewModel, kind).invoke(error)
    }
}
