package app.giftcode.ui

import androidx.databinding.j_2
import androidx.lifecycle.D_2
import app.base.BaseViewModel
import content.pick.DependencyProvider
import com.jalbevan.giaibai.model.GiftCodeModel
import com.jalbevan.giaibai.model.PromotionCodeModel

class GiftCodeViewModel : BaseViewModel() {
    /**
     * Set by the fragment in onCreateView. Reading it earlier throws, since it is lateinit.
     */
    lateinit var view: GiftCodeFragment

    val giftCodeText = j_2("")
    val promoCodeText = j_2("")
    val giftCodes = D_2<List<GiftCodeModel>>()
    val promotionCode = D_2<PromotionCodeModel>()

    /**
     * The provider runs only on the first read of api.value.
     */
    val api = lazy(DependencyProvider(this, 3))

    fun requireView(): GiftCodeFragment {
        return view
    }
}
