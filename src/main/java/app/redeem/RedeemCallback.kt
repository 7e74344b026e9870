/*
 * Reacts to RedeemFragment's two LiveData streams. Kind 0 receives the redeemable ticket list and
 * swaps it into the adapter. Any other kind receives a redeemed ticket and applies its cost and
 * reward to the cached user. Both kinds reach into the fragment's binding, adapter and viewModel,
 * so they must run only after onCreateView has assigned them.
 */
package app.redeem

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.RedeemableTicketModel
import com.jalbevan.giaibai.model.UserModel

import diff.ListDiffCallback

import app.ui.DialogHelper

class RedeemCallback(
    val owner: RedeemFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val tickets = value as List<RedeemableTicketModel>
                owner.binding.imageShimmer.visibility = View.GONE
                owner.binding.imageShimmer.stopShimmer()
                val items = owner.adapter.items
                // The diff is computed completely before the list is cleared, so it compares the
                // old contents with the new tickets. It is dispatched only after addAll, so the
                // adapter already holds the new items when it is notified.
                val diff = DiffUtil.calculateDiff(ListDiffCallback(items, tickets, 1))
                items.clear()
                items.addAll(tickets)
                diff.dispatchUpdatesTo(owner.adapter)
            }
            else -> {
                val ticket = value as RedeemableTicketModel?
                val user = owner.viewModel.userLiveData.value as UserModel?
                if (user != null) {
                    // A null ticket changes nothing. For example, 500 diamonds and a ticket
                    // costing 120 that grants 2 leave 380 diamonds and ticketRemain raised by 2.
                    user.diamond = user.diamond - (ticket?.diamond ?: 0)
                    user.ticketRemain = user.ticketRemain + (ticket?.ticket ?: 0)
                    owner.viewModel.userRepository().saveUser(user)
                    owner.binding.setImageViewModel(owner.viewModel)
                    val diamond = user.diamond
                    // The adapter is rebound in full only when the score actually changed.
                    if (owner.adapter.userScore != diamond) {
                        owner.adapter.userScore = diamond
                        owner.adapter.notifyDataSetChanged()
                    }
                    owner.binding.executePendingBindings()
                    BaseApplication.loginFlag.onNext(true)
                }
                // The success dialog is shown even when no user is loaded.
                DialogHelper.showSucceed(owner.requireActivity(), "Đổi thành công", null)
            }
        }
    }
}
