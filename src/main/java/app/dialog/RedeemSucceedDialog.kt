/*
 * Inflates the redeem-success layout, binds the result from its arguments at once, and wires the
 * root view's click.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.RedeemableResultItemBinding
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.RedeemableProductResultModel

/** Shows what was redeemed (KEY_REDEEM_SUCCEED_RESULT); a tap closes it and runs [onConfirm]. */
class RedeemSucceedDialog : DialogFragment() {
    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: RedeemableResultItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_redeem_succed, container, false)
        // A missing argument leaves the result null.
        binding.result = arguments?.getSerializable("KEY_REDEEM_SUCCEED_RESULT") as RedeemableProductResultModel?
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            // dismiss comes before the callback, so onConfirm runs with the dialog already
            // closing; with no onConfirm set, the tap only closes it.
            dismiss()
            onConfirm?.invoke()
        }
        return binding.root
    }
}
