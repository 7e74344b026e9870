package app.redeem

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.RedeemableTicketModel
import com.jalbevan.giaibai.model.UserModel

import diff.ListDiffCallback

import utils.AppUtils

class RedeemCallback(
    val owner: RedeemFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val tickets = value as List<RedeemableTicketModel>
                owner.binding.loadingView.visibility = View.GONE
                owner.binding.loadingView.c()
                val items = owner.adapter.items
                // The diff must be computed before items is cleared. It is the same list the
                // adapter holds.
                val diff = DiffUtil.calculateDiff(ListDiffCallback(items, tickets, 1))
                items.clear()
                items.addAll(tickets)
                diff.dispatchUpdatesTo(owner.adapter)
            }
            else -> {
                val ticket = value as RedeemableTicketModel?
                val user = owner.viewModel.userData.d() as UserModel?
                if (user != null) {
                    // A null ticket counts as zero, so the user is saved unchanged. With 500
                    // diamonds and a ticket costing 200 that adds 1, the result is 300 diamonds
                    // and one more ticket remaining.
                    user.diamond = user.diamond - (ticket?.diamond ?: 0)
                    user.ticketRemain = user.ticketRemain + (ticket?.ticket ?: 0)
                    owner.viewModel.userRepository().saveUser(user)
                    owner.binding.viewModel = owner.viewModel
                    val diamond = user.diamond
                    // The list is redrawn only when the balance actually changed.
                    if (owner.adapter.diamond != diamond) {
                        owner.adapter.diamond = diamond
                        owner.adapter.notifyDataSetChanged()
                    }
                    owner.binding.i()
                    BaseApplication.userChanged.e(true)
                }
                // Shown even when no user is loaded.
                AppUtils.showMessage(owner.requireActivity(), "Đổi thành công", null)
            }
        }
    }
}
