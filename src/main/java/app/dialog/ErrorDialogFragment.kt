/*
 * Shows a title-less, full-width error dialog whose text comes from the "KEY_ERROR" argument.
 * Clicks on titleView go to a ClickHandler built from this fragment and 15. Its own show adds the
 * fragment to the back stack under the tag "Error". onDismiss reports setDialogShowing(false) to
 * listener.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.data.repository.DismissListener
import app.databinding.TextPairItemBinding
import app.databinding.TitleDetailBinding
import webview.ClickHandler

class ErrorDialogFragment : DialogFragment() {
    @JvmField
    var listener: DismissListener? = null

    lateinit var binding: TitleDetailBinding

    public final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    final override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val errorFragmentBinding: TitleDetailBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), 2131558503, null, false)

        this.binding = errorFragmentBinding
        // Null when arguments or the key is missing; that null is bound as the text.
        val error = arguments?.getString("KEY_ERROR")
        // Sets the bound text, marks it dirty and binds it now.
        val errorBinding = errorFragmentBinding as TextPairItemBinding
        errorBinding.text = error
        synchronized(errorBinding) {
            errorBinding.mDirtyFlags = errorBinding.mDirtyFlags or 1L
        }
        errorBinding.notifyPropertyChanged(4)
        errorBinding.executePendingBindings()

        errorFragmentBinding.titleView.setOnClickListener(
                ClickHandler(
                        ErrorDialogFragment@ this, 15
                )
        )

        return this.binding.root
    }

    /**
     * The tag argument is ignored in favour of "Error". commitAllowingStateLoss lets the dialog be
     * added even after the host has saved its state. An IllegalStateException from the transaction
     * is swallowed, which leaves the dialog not shown.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@ErrorDialogFragment, "Error")
                addToBackStack(null)
                commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
        }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.setDialogShowing(false)
    }

    final override fun onStart() {
        super.onStart()
        val dialog = this.dialog ?: return
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
