package redeem

import app.history.ActivityHistoryViewModel
import app.ui.DialogHelper
import com.jalbevan.giaibai.model.ActivityHistoryModel

/** A looked-up voucher ends the loading state and opens the history entry's detail. */
class RedeemAction(@JvmField val kind: Int, @JvmField val model: ActivityHistoryModel, @JvmField val viewModel: ActivityHistoryViewModel) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        viewModel.loadingState.postValue(false)
        DialogHelper.showActivityDetail(viewModel.view, model)
        return Unit
    }
}
