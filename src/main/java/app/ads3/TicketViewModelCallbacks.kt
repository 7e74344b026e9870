/*
 * A single callable serves as several Rx success and error handlers for the ticket view model, and
 * type selects its behavior. Type 0 posts delayed-update lists to ticketMethodUpdates. Type 3
 * publishes the full method list, stops refreshing and, for a logged-in user, chains an
 * active-events fetch handled by types 0 and 1. Type 5 saves a fetched user and emits on the login
 * flag. Every other type forwards a Throwable to the fragment's onError.
 */
package app.ads3

import com.jalbevan.giaibai.model.TicketMethodModel
import com.jalbevan.giaibai.model.UserModel
import app.repository.EventRepository
import com.jalbevan.giaibai.base.BaseApplication

class TicketViewModelCallbacks(val viewModel: AdViewModel, val type: Int) :
    (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (type) {
            0 -> {
                // The casts are unchecked, so a payload of the wrong type throws
                // ClassCastException inside the subscriber.
                val ticketMethodModels = t as List<TicketMethodModel>
                viewModel.ticketMethodUpdates.postValue(ticketMethodModels)
                return
            }
            1 -> {
                viewModel.fragment.onError(t as Throwable)
                return
            }
            2 -> {
                viewModel.fragment.onError(t as Throwable)
                return
            }
            3 -> {
                val eventModels = t as List<TicketMethodModel>
                viewModel.ticketMethods.postValue(eventModels)
                viewModel.isRefreshing.set(false)
                if (viewModel.userManager().isLoggedIn()) {
                    // The follow-up subscription is kept in the view model's disposables.
                    viewModel.disposables.add(
                        (viewModel.repository.value as EventRepository).fetchActiveEvents()
                            .subscribe(
                                TicketViewModelCallbacks(viewModel, 0)::invoke,
                                TicketViewModelCallbacks(viewModel, 1)::invoke,
                            ),
                    )
                }
                return
            }
            4 -> {
                viewModel.fragment.onError(t as Throwable)
                return
            }

            5 -> {
                val user = t as UserModel
                viewModel.userManager().saveUser(user)
                BaseApplication.loginFlag.onNext(true)
                return
            }

            else -> {
                viewModel.fragment.onError(t as Throwable)
                return
            }
        }
    }
}
