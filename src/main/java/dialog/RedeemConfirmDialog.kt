/*
 * Shows the product passed under "KEY_REDEEM_RESULT" through the confirm layout's binding; the
 * whole root acts as the confirm button, and onConfirm must be set before the tap to have any
 * effect.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.RedeemableProductItemBinding2
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.RedeemableProductModel

/** Asks before a product (KEY_REDEEM_RESULT) is redeemed; a tap closes it and runs [onConfirm]. */
class RedeemConfirmDialog : DialogFragment() {
    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: RedeemableProductItemBinding2 =
            DataBindingUtil.inflate(inflater, R.layout.dialog_redeem_confirm, container, false)
        // A missing arguments bundle or key leaves the bound product null, so the layout renders
        // without a product.
        binding.product = arguments?.getSerializable("KEY_REDEEM_RESULT") as RedeemableProductModel?
        binding.invalidateAll()
        // Applies the bindings now rather than on the next frame, so the returned view already
        // shows the product.
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            // The dialog is dismissed before onConfirm runs.
            dismiss()
            onConfirm?.invoke()
        }
        return binding.root
    }
}
