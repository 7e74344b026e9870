package app.work2

import ui.redeem.RedeemableProductsFragment
import com.jalbevan.giaibai.model.RedeemableProductModel

/** Runs once a confirm dialog is accepted: kind 14 redeems [item] for the products screen [owner]. */
class TaskCallback(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val item: Any?) : () -> Unit {
    override fun invoke() {
        (owner as RedeemableProductsFragment).viewModel.redeem(item as RedeemableProductModel)
    }
}
