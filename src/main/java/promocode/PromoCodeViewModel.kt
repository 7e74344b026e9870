/*
 * Holds the promo-code dialog's state: the typed code, the lazily resolved promotion API, the
 * redeemed result and the user read at construction.
 */
package promocode

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.jalbevan.giaibai.model.PromotionCodeModel
import app.repository.PromotionApiWrapper
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

class PromoCodeViewModel : BaseViewModel() {

    lateinit var view: PromoCodeDialog

    @JvmField val promoCode = ObservableField("")

    /**
     * Resolved from the Koin container on first access, which in the dialog happens only when a
     * code is submitted.
     */
    val checkResult: PromotionApiWrapper by lazy {
        KoinApp.koin().container.resolve(InstanceDefinition("", PromotionApiWrapper::class, LazyMode.NONE)) as PromotionApiWrapper
    }

    val redeemed = MutableLiveData<PromotionCodeModel>()
    @JvmField val user = MutableLiveData(userRepository().userModel())

    /** The field the code input writes back into. */
    val text: ObservableField<String>
        get() = promoCode
}
