package app.ads3

import app.diamond.ShowAdErrorTask

/**
 * Work posted for the ticket tab: 0 loads the ticket methods, 1 and 2 rebind the stored user after
 * a change, 3 and 4 (an ad that failed to show or load) hide loading and show the ad error.
 */
class AdActionRunnable(val fragment: TicketFragment, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> fragment.viewModel.run {
                isRefreshing.set(true)
                loadTicketMethods()
            }
            1, 2 -> fragment.run {
                val user = viewModel.userManager().userModel()
                viewModel.user.postValue(user)
                viewModel.diamond.set(user?.ticketRemain ?: 0)
                binding.setModel(viewModel)
                binding.executePendingBindings()
            }
            else -> ShowAdErrorTask(fragment, kind).run()
        }
    }
}
