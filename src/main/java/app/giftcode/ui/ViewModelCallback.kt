/*
 * Turns subscription callbacks into view model updates, choosing by kind. Kind 0 posts the gift
 * code list. Kind 2 posts the redeemed code, sets the login flag to true and hides the loader.
 * Kind 1 and every other kind pass the throwable to the fragment's onError.
 */
package app.giftcode.ui

import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.GiftCodeModel
import com.jalbevan.giaibai.model.PromotionCodeModel

class ViewModelCallback(private val viewModel: GiftCodeViewModel,private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                viewModel.giftCodes.postValue(value as List<GiftCodeModel>?)
            }
            1 -> {
                val temp = viewModel.requireView()
                temp.onError(value as Throwable)
            }
            2 -> {
                viewModel.promotionCode.postValue(value as PromotionCodeModel?)
                BaseApplication.loginFlag.onNext(true)
                viewModel.requireView().hideLoading()
            }
            else -> {
                val temp = viewModel.requireView()
                temp.onError(value as Throwable)
            }
        }
    }
}
