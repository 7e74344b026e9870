package app.rx.functions

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.PaymentRepository
import com.jalbevan.giaibai.model.InAppProductModel
import com.jalbevan.giaibai.model.UserModel
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode
import repository.PackageRepository

/** The shop view model's name where the shop screen uses it. */
typealias ShopViewModel = UserProfileViewModel

/** The diamond shop's state: the header (user, balance, subtitle), the packages on sale. */
class UserProfileViewModel : BaseViewModel() {
    lateinit var view: ShopFragment
    val paymentRepository: Lazy<PaymentRepository> = lazy {
        KoinApp.koin().container.resolve(InstanceDefinition("", PaymentRepository::class, LazyMode.NONE)) as PaymentRepository
    }
    val repository: Lazy<PackageRepository> = lazy { PackageRepository(paymentRepository.value) }
    @JvmField val subtitle = ObservableField("")
    @JvmField val showDiamond = ObservableField(true)
    @JvmField val user = MutableLiveData(userRepository().userModel())
    val userLiveData: MutableLiveData<UserModel?> get() = user
    val packages = MutableLiveData<List<InAppProductModel>>()

    /** The header icon closes the shop. */
    val listener: IconListener = IconListener { view.dismiss() }

    fun requireView(): ShopFragment = view

    fun interface IconListener {
        fun onIconClick()
    }
}
