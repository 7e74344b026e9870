/*
 * Success dialog showing the KEY_SUCCEED text argument in an untitled, transparent, full-width
 * window. The text is bound before the view is returned, and clicks on the first view go to a
 * ClickHandler built with this dialog. Any dismissal reports the dialog as no longer showing to
 * the optional listener.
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
import app.databinding.TextPairItemBindingImpl
import webview.ClickHandler

class SucceedDialog : DialogFragment() {
    /**
     * Set by the caller; JvmField exposes it to Java as a plain field.
     */
    @JvmField
    var listener: DismissListener? = null

    lateinit var binding: TextPairItemBindingImpl

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558532, null, false)
        binding.text = arguments?.getString("KEY_SUCCEED")
        synchronized(binding) {
            // Forcing the dirty bit makes executePendingBindings apply the text now; a missing
            // argument binds null.
            binding.mDirtyFlags = binding.mDirtyFlags or 1L
        }
        binding.executePendingBindings()
        binding.firstView.setOnClickListener(ClickHandler(this, 19))
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whatever closed the dialog, so the listener's showing flag is
        // always reset.
        listener?.setDialogShowing(false)
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog the window is left as it is.
        val dialog = this.dialog ?: return
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
