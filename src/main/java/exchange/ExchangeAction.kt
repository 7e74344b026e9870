package exchange

import app.briveren.RedeemFragment
import app.data.repository.ConfirmListener
import com.jalbevan.giaibai.model.VipToDiamondModel

/** The confirmed conversion of VIP days to diamonds becomes the dialog's result. */
class ExchangeAction(@JvmField val kind: Int, @JvmField val fragment: RedeemFragment, @JvmField val model: VipToDiamondModel) : ConfirmListener {
    override fun onConfirm() {
        fragment.viewModel.redeemResult.postValue(model)
    }
}
