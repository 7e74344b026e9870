/*
 * Holds the state the dialog fragment binds to: a payment repository resolved lazily through Koin,
 * the user preferences store, the current user, a VIP flag, the price list and the last purchase
 * result. The user and the VIP flag are read from the preferences once, at construction. This
 * class never updates the VIP flag afterwards.
 */
package app.dratador

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel
import app.base.ServiceLocator
import app.repository.PaymentRepository
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.DrataDorModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

class DrataDorViewModel : BaseViewModel() {

    /**
     * Must be set by the fragment before any callback uses it.
     */
    lateinit var view: DrataDorFragment

    val repositoryLazy: Lazy<PaymentRepository> = lazy {
        KoinApp.koin().container.resolve(InstanceDefinition("", PaymentRepository::class, LazyMode.NONE)) as PaymentRepository
    }

    private val userPrefs: UserPrefs by lazy { ServiceLocator(this, 0).invoke() as UserPrefs }
    @JvmField val user = MutableLiveData<UserModel?>(userPrefs.userModel())
    @JvmField val isVip = ObservableField(userPrefs.userModel()?.type == UserTypeEnum.VIP)

    val purchaseResult = MutableLiveData<DrataDorModel?>()
    val priceList = MutableLiveData<ArrayList<DrataDorModel>>()

    fun userStore(): UserPrefs = userPrefs
}
