package app.redeem

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.ServiceLocator
import app.repository.PaymentRepository
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.RedeemableTicketModel
import com.jalbevan.giaibai.model.UserModel
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

/** The diamonds-to-tickets dialog's state: the offers, the last redemption and the cached user. */
class HomeViewModel : BaseViewModel() {
    lateinit var view: RedeemFragment
    val apiService: PaymentRepository by lazy { KoinApp.koin().container.resolve(InstanceDefinition("", PaymentRepository::class, LazyMode.NONE)) as PaymentRepository }
    private val userPrefs: UserPrefs by lazy { ServiceLocator(this, 0).invoke() as UserPrefs }
    val available = ObservableField(userPrefs.isLoggedIn())
    val userLiveData = MutableLiveData<UserModel?>(userPrefs.userModel())
    val redeemableTickets = MutableLiveData<List<RedeemableTicketModel>>()
    val redeemResult = MutableLiveData<RedeemableTicketModel?>()

    /** The redemptions: a completed one is posted as the last result, which the dialog applies. */
    val tickets: HomeViewModel get() = this

    fun redeem(ticket: RedeemableTicketModel) {
        view.showLoading()
        disposables.add(apiService.redeemTicket(ticket.id).subscribe({ redeemResult.postValue(ticket); view.refresh() }, view::onError))
    }
}
