package redeem

import app.history.ActivityHistoryViewModel
import app.ui.DialogHelper
import com.jalbevan.giaibai.model.ActivityHistoryModel
import com.jalbevan.giaibai.model.RedeemableProductResultModel

/** A looked-up voucher becomes the history entry's data (its id kept), ends the loading state and opens the entry's detail. */
class RedeemAction(@JvmField val kind: Int, @JvmField val model: ActivityHistoryModel, @JvmField val viewModel: ActivityHistoryViewModel) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val voucher = result as RedeemableProductResultModel
        voucher.EvoucherId = model.dataObject.EvoucherId
        model.dataObject = voucher
        viewModel.historyItem.value = model
        viewModel.view.dismissProgress()
        DialogHelper.showActivityDetail(viewModel.view, model)
        return Unit
    }
}
