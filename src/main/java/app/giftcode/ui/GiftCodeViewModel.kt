package app.giftcode.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.ServiceLocator
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.UserModel
import content.pick.DependencyProvider
import com.jalbevan.giaibai.model.GiftCodeModel
import com.jalbevan.giaibai.model.PromotionCodeModel

class GiftCodeViewModel : BaseViewModel() {
    /**
     * Set by the fragment in onCreateView. Reading it earlier throws, since it is lateinit.
     */
    lateinit var view: GiftCodeFragment

    val giftCodeText = ObservableField("")
    val promoCodeText = ObservableField("")
    val giftCodes = MutableLiveData<List<GiftCodeModel>>()
    val promotionCode = MutableLiveData<PromotionCodeModel>()
    val accountState = MutableLiveData<UserModel?>()
    private val userPrefs: UserPrefs by lazy { ServiceLocator(this, 0).invoke() as UserPrefs }

    /**
     * The provider runs only on the first read of api.value.
     */
    val api = lazy(DependencyProvider(this, 3))

    fun getSession(): UserPrefs = userPrefs

    fun requireView(): GiftCodeFragment {
        return view
    }
}
