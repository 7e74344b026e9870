package app.report2

import actions.ActionHandler

/** The report's result handler; its error kinds (1, 3) reach it through CallbackDispatcher as an ActionHandler. */
class ReportViewModelCallback(
    val viewModel: ReportViewModel,
    val kind: Int,
) : (Any?) -> Unit, ActionHandler {

    // Kinds 0 and 2 receive a result string, 1 and 3 an error; each ends the loading and thanks the user
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // The cast checks the payload type, so a wrong type throws before the loading view
                // is hidden.
                p as String
                viewModel.view.hideLoading()
                viewModel.view.showThankYouDialog()
            }

            1 -> {
                p as Throwable
                viewModel.view.hideLoading()
                viewModel.view.showThankYouDialog()
            }

            2 -> {
                p as String
                viewModel.view.hideLoading()
                viewModel.view.showThankYouDialog()
            }

            else -> {
                p as Throwable
                viewModel.view.hideLoading()
                viewModel.view.showThankYouDialog()
            }
        }
    }
}
