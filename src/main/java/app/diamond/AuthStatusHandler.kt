/*
 * Reacts to login-state emissions for the ticket fragment. Kind 0 takes an AuthStatus: logged in
 * loads the stored user and fetches the event's tickets, while logged out clears the user and
 * zeroes the diamond count. Any other kind posts a DeferredFragmentTask that reloads the user.
 */
package app.diamond

import android.os.Bundle
import com.jalbevan.giaibai.model.enums.AuthStatus

class AuthStatusHandler(val fragment: TicketFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // A null status is skipped by the safe call.
        if (kind == 0) (result as AuthStatus?)?.let { status ->
            fragment.run {
                // ordinal 0 is the logged-in state, 1 the logged-out one
                when (status.ordinal) {
                    0 -> {
                        viewModel.isLogin.set(true)
                        viewModel.user.postValue(viewModel.userPrefs.userModel())
                        binding.model = viewModel
                        viewModel.isRefreshing.set(true)
                        // With no arguments or no event_id key, the id falls back to "1".
                        viewModel.fetchTicket((arguments ?: Bundle.EMPTY).getString("event_id", "1")!!)
                        binding.executePendingBindings()
                    }
                    1 -> {
                        viewModel.isLogin.set(false)
                        viewModel.user.postValue(null)
                        binding.model = viewModel
                        viewModel.diamondCount.set(0)
                        binding.executePendingBindings()
                    }
                }
            }
        } else fragment.run { binding.root.post(DeferredFragmentTask(this, 2)) }
    }
}
