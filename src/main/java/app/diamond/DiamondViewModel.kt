package app.diamond

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BaseViewModel
import app.repository.EventRepository
import app.repository.UserRepository

class DiamondViewModel : BaseViewModel() {
    lateinit var view: TicketFragment
    /**
     * Both repositories are created on first use.
     */
    val ticketApi: Lazy<EventRepository> = lazy(::EventRepository)
    val userApi: Lazy<UserRepository> = lazy(::UserRepository)
    val title = ObservableField("")
    val isLoading = ObservableField(false)
    /**
     * Read once at construction; zero when no user is cached.
     */
    val ticketRemain = ObservableInt(pages.value?.ticketRemain ?: 0)
    /**
     * Results go to the kind 0 handler; errors are only printed.
     */
    fun fetchTicket(eventId: String) {
        ticketApi.value.fetchEventByCode(eventId)
            .subscribe(ViewModelResultHandler(this, 0)::invoke, { it.printStackTrace() })
            .apply {
                disposables.add(this)
            }
    }

    fun refresh() {
        fetchTicket(pages.arguments.getString("event_id", "1")!!)
        // The ticket fetch always runs, but user info is refetched only when logged in.
        if (loggedIn.get() == true) {
            userApi.value.currentLoginInfo
                .subscribe(ViewModelResultHandler(this, 1)::invoke, { it.printStackTrace() })
                .apply { disposables.add(this) }
        }
    }
}
