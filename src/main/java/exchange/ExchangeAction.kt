package exchange

import app.briveren.RedeemFragment
import app.data.repository.ConfirmListener
import app.repository.PaymentRepository
import com.jalbevan.giaibai.model.VipToDiamondModel

/** The confirmed conversion of VIP days to diamonds is made by the server, then becomes the dialog's result. */
class ExchangeAction(@JvmField val kind: Int, @JvmField val fragment: RedeemFragment, @JvmField val model: VipToDiamondModel) : ConfirmListener {
    override fun onConfirm() {
        val viewModel = fragment.viewModel
        fragment.showLoading()
        viewModel.disposables.add((viewModel.repositoryLazy.value as PaymentRepository).exchangeVip(model)
            .subscribe({ fragment.hideLoading(); viewModel.redeemResult.postValue(model) }, fragment::onError))
    }
}
