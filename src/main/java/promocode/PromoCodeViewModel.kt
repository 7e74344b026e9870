package promocode

import androidx.databinding.ObservableField
import androidx.lifecycle.D_2
import app.base.BaseViewModel
import com.jalbevan.giaibai.model.PromotionCodeModel
import content.pick.DependencyProvider
import app.repository.PromotionApiWrapper
import app.support.LazyFactory

class PromoCodeViewModel : BaseViewModel() {

    /**
     * Set by the dialog in onCreateView; reading it earlier throws.
     */
    lateinit var view: PromoCodeDialog

    /**
     * Starts empty, so submitting before typing hits the empty-input error.
     */
    val promoCode = ObservableField("")

    val checkResult: PromotionApiWrapper by LazyFactory {
        DependencyProvider.provide<PromotionApiWrapper>()
    }

    val redeemed = D_2<PromotionCodeModel>()
}
