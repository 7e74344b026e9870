package app.ads3

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.ServiceLocator
import app.repository.EventRepository
import app.repository.UserRepository
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.TicketMethodModel
import com.jalbevan.giaibai.model.UserModel
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

/** The account and ticket tab's state: the user, the ticket methods and the claimed one. */
class AdViewModel : BaseViewModel() {
    lateinit var fragment: TicketFragment
    val repository: Lazy<EventRepository> = lazy { KoinApp.koin().container.resolve(InstanceDefinition("", EventRepository::class, LazyMode.NONE)) as EventRepository }
    val userRepository: Lazy<UserRepository> = lazy { KoinApp.koin().container.resolve(InstanceDefinition("", UserRepository::class, LazyMode.NONE)) as UserRepository }
    private val userPrefs: UserPrefs by lazy { ServiceLocator(this, 0).invoke() as UserPrefs }
    val user = MutableLiveData<UserModel?>(userPrefs.userModel())
    val isRefreshing = ObservableField(false)
    val diamond = ObservableInt(userPrefs.userModel()?.ticketRemain ?: 0)
    val runningEventText = ObservableField<String?>("")
    /** The header's running-event text, as the binding names it. */
    val promotionCode get() = runningEventText
    val ticketMethods = MutableLiveData<List<TicketMethodModel>>()
    val ticketMethodUpdates = MutableLiveData<List<TicketMethodModel>>()
    val claimedTicketMethod = MutableLiveData<TicketMethodModel>()

    fun userManager(): UserPrefs = userPrefs

    fun getUserSession(): UserPrefs = userPrefs

    /** The methods go to kind 3, which then asks for their current delays when logged in. */
    fun loadTicketMethods() {
        disposables.add(repository.value.fetchActiveEvents()
            .subscribe(TicketViewModelCallbacks(this, 3)::invoke, TicketViewModelCallbacks(this, 4)::invoke))
    }

    /** The methods again and, when logged in, the user (kind 5 stores it and tells the screens). */
    fun reload() {
        loadTicketMethods()
        if (userPrefs.isLoggedIn()) disposables.add(userRepository.value.getCurrentLoginInfo()
            .subscribe(TicketViewModelCallbacks(this, 5)::invoke, TicketViewModelCallbacks(this, 4)::invoke))
    }

    /** The server grants the method's tickets; the claimed method is then posted for the tab. */
    fun requestTicket(ticketMethod: TicketMethodModel) {
        disposables.add(repository.value.requestTicket(ticketMethod.method.method)
            .subscribe({ claimedTicketMethod.postValue(ticketMethod) }, TicketViewModelCallbacks(this, 2)::invoke))
    }

    @JvmName("fragmentOf")
    fun getFragment(): TicketFragment = fragment
}
