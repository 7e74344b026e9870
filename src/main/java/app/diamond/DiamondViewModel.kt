/*
 * Holds the ticket screen's state: the user LiveData, the title, the refreshing flag and the
 * diamond count, all seeded from stored prefs when the view model is created. The repositories
 * resolve lazily from the Koin container on first use. refresh fetches the event's titles and,
 * when logged in, the current user. Results go to ViewModelResultHandler, and every subscription
 * joins the shared disposables.
 */
package app.diamond

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.ServiceLocator
import app.repository.EventRepository
import app.repository.UserRepository
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.UserModel
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

class DiamondViewModel : BaseViewModel() {
    /**
     * TicketFragment sets this in onCreateView; refresh reads its arguments, so calling refresh
     * before that throws.
     */
    lateinit var view: TicketFragment
    val ticketApi: Lazy<EventRepository> = lazy { KoinApp.koin().container.resolve(InstanceDefinition("", EventRepository::class, LazyMode.NONE)) as EventRepository }
    val userApi: Lazy<UserRepository> = lazy { KoinApp.koin().container.resolve(InstanceDefinition("", UserRepository::class, LazyMode.NONE)) as UserRepository }
    val userPrefs: UserPrefs by lazy { ServiceLocator(this, 0).invoke() as UserPrefs }
    /**
     * Reading userPrefs here runs its lazy initializer while the view model is being constructed.
     */
    val user = MutableLiveData<UserModel?>(userPrefs.userModel())
    val title = ObservableField("")
    val isRefreshing = ObservableField(false)
    val diamondCount = ObservableInt(userPrefs.userModel()?.ticketRemain ?: 0)
    /**
     * Results go to the kind 0 handler; errors are printed and end the refresh.
     */
    fun fetchTicket(eventId: String) {
        ticketApi.value.fetchEventByCode(eventId)
            .subscribe(ViewModelResultHandler(this, 0)::invoke, {
                it.printStackTrace()
                isRefreshing.set(false)
            })
            .apply {
                disposables.add(this)
            }
    }

    fun refresh() {
        // A missing arguments bundle or event_id key makes the id "1".
        fetchTicket((view.arguments ?: Bundle.EMPTY).getString("event_id", "1")!!)
        if (isLogin.get() == true) {
            userApi.value.getCurrentLoginInfo()
                .subscribe(ViewModelResultHandler(this, 1)::invoke, { it.printStackTrace() })
                .apply { disposables.add(this) }
        }
    }
}
