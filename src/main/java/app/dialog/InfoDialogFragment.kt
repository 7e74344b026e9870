/*
 * Shows a title-less, full-width dialog whose text comes from the "KEY_INFO" argument, and sends
 * clicks on the title view to a ClickHandler built from this fragment and 17. It is shown through
 * the standard DialogFragment show. On every dismissal it calls setDialogShowing(false) on
 * listener when one is set. onStart gives the window a transparent background, full width and
 * content height.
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
import app.data.repository.DismissListener
import app.databinding.TitleSubtitleBinding
import app.databinding.TitleSubtitleViewBinding
import webview.ClickHandler

class InfoDialogFragment : DialogFragment() {
    @JvmField
    var listener: DismissListener? = null

    lateinit var binding: TitleSubtitleBinding

    public final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    final override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val infoFragmentBinding: TitleSubtitleBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), 2131558517, null, false)

        this.binding = infoFragmentBinding
        // A missing bundle or key leaves null as the bound text.
        val info = arguments?.getString("KEY_INFO")
        // Sets the bound text, marks it dirty and binds it now.
        val infoBinding = infoFragmentBinding as TitleSubtitleViewBinding
        infoBinding.text = info
        synchronized(infoBinding) {
            infoBinding.mDirtyFlags = infoBinding.mDirtyFlags or 1L
        }
        infoBinding.notifyPropertyChanged(4)
        infoBinding.executePendingBindings()

        infoFragmentBinding.title.setOnClickListener(
                ClickHandler(
                        InfoDialogFragment@ this, 17
                )
        )

        return this.binding.root
    }

    /**
     * Runs however the dialog is closed, because every dismissal ends in onDismiss.
     */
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
