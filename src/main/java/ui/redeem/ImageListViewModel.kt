package ui.redeem

import com.jalbevan.giaibai.model.UserModel
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.PaymentRepository
import com.jalbevan.giaibai.model.RedeemableProductModel
import com.jalbevan.giaibai.model.RedeemableProductResultModel
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

/** The redeemable products screen's state: the products, and the result of a redeem. */
class ImageListViewModel : BaseViewModel() {
    /** Set by RedeemableProductsFragment.onCreateView, before anything is loaded. */
    lateinit var view: RedeemableProductsFragment
    val repository = lazy {
        KoinApp.koin().container.resolve(InstanceDefinition("", PaymentRepository::class, LazyMode.NONE)) as PaymentRepository
    }
    val redeemableProducts = MutableLiveData<List<RedeemableProductModel>>()
    val redeemResult = MutableLiveData<RedeemableProductResultModel?>()

    /** Loads the products again; an error reaches the screen. */
    fun loadMore() {
        disposables.add(
            repository.value.getRedeemableProducts()
                .subscribe(RedeemViewModelObserver(this, 0)::invoke, RedeemViewModelObserver(this, 2)::invoke)
        )
    }

    /** The header's line under the title; empty hides it. */
    val subtitle = ObservableField<String>("")
    val loggedIn = ObservableField<Boolean>(userRepository().isLoggedIn())
    val userLiveData: MutableLiveData<UserModel?>
        get() = currentUser

    val isLoggedIn get() = loginState

    /** Redeems [product]; the result (or the error) reaches the screen. */
    fun redeem(product: RedeemableProductModel) {
        view.showLoading()
        disposables.add(
            repository.value.redeemProduct(product.id)
                .subscribe(RedeemViewModelObserver(this, 1)::invoke, RedeemViewModelObserver(this, 2)::invoke)
        )
    }
}
