package app.briveren

import com.jalbevan.giaibai.model.VipToDiamondModel

// Passes the loaded redeem list (kind 0) to the view model, or a load error to its view.
class RedeemDataCallback(
	val viewModel: PagerViewModel,
	val kind: Int
) : (Any?) -> Unit {

	override fun invoke(data: Any?) {
		when (kind) {
			0 -> {
				val list = data as ArrayList<VipToDiamondModel>?
				viewModel.redeemList.postValue(list)
			}
			else -> {
				// Any kind other than 0 treats data as an error, and a null error throws at
				// onError.
				val error = data as Throwable?
				val view = viewModel.view
				view.onError(error!!)
			}
		}
	}
}
