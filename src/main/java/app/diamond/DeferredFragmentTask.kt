/*
 * Runs one deferred step on the ticket fragment, chosen by kind. Kind 0 disables the fragment and
 * refreshes, kind 1 scrolls to the top, and any other kind reloads the user and its ticketRemain,
 * which defaults to 0.
 */
package app.diamond

import com.jalbevan.giaibai.model.UserModel

class DeferredFragmentTask(val fragment: TicketFragment, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> fragment.run {
                enabled = false
                viewModel.refresh()
            }
            1 -> fragment.run { binding.scrollView.smoothScrollTo(0, 0) }
            else -> fragment.run {
                viewModel.user.value = viewModel.userPrefs.userModel()
                viewModel.diamondCount.set((viewModel.user.value as UserModel?)?.ticketRemain ?: 0)
                binding.model = viewModel
                binding.executePendingBindings()
            }
        }
    }
}
