package history

import app.history.ActivityHistoryViewModel

/** A failed voucher lookup of the activity history is posted as its error state. */
class HistoryErrorAction(@JvmField val viewModel: ActivityHistoryViewModel, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        viewModel.errorState.postValue(error)
        return Unit
    }
}
