/*
 * Routes one callback value into ImageListViewModel by caseIndex: 0 posts a product list, 1 posts
 * a redeem result and hides loading, any other index reports the value as a Throwable.
 */
package ui.redeem

import com.jalbevan.giaibai.model.RedeemableProductModel
import com.jalbevan.giaibai.model.RedeemableProductResultModel

class RedeemViewModelObserver(private val viewModel: ImageListViewModel, private val caseIndex: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Unit {
        // The casts are unchecked; a value of the wrong type throws ClassCastException.
        when (caseIndex) {
            0 -> viewModel.redeemableProducts.postValue(p1 as List<RedeemableProductModel>?)
            1 -> (p1 as RedeemableProductResultModel?).apply {
                viewModel.redeemResult.postValue(this)
                viewModel.view.hideLoading()
            }
            else -> viewModel.view.onError(p1 as Throwable)
        }
    }
}
