/*
 * Shows a title-less, full-width dialog whose text comes from the "KEY_CONTENT" argument and
 * offers two choices through ContentClickListener. onCreateDialog strips the title, and
 * onCreateView inflates the layout, binds the text and wires the clicks. onStart gives the window
 * a transparent background and full width. A caller sets listener to hear the confirm choice;
 * without one, that choice only dismisses.
 */
package app.dialog

import android.app.Dialog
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
import app.data.repository.ConfirmListener
import app.databinding.TextFieldBaseBinding
import app.databinding.TextFieldBinding

class ContentDialogFragment : DialogFragment() {
    @JvmField
    var listener: ConfirmListener? = null

    lateinit var binding: TextFieldBaseBinding

    /**
     * The no-title feature must be requested before the dialog's content is set, so it is done
     * when the dialog is created.
     */
    public final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    final override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val msgBoxFragmentBinding: TextFieldBaseBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), 2131558499, null, false)

        this.binding = msgBoxFragmentBinding
        // A missing bundle or key yields null, and that null is bound as the text.
        val content = arguments?.getString("KEY_CONTENT")
        // Sets the bound text, marks it dirty and binds it now.
        val contentBinding = msgBoxFragmentBinding as TextFieldBinding
        contentBinding.text = content
        synchronized(contentBinding) {
            contentBinding.pendingFlags = contentBinding.pendingFlags or 1L
        }
        contentBinding.notifyPropertyChanged(4)
        contentBinding.executePendingBindings()

        // Kind 0 only dismisses; the labelView handler below uses kind 1, which confirms first.
        msgBoxFragmentBinding.valueView.setOnClickListener(
                ContentClickListener(
                        ContentDialogFragment@ this, 0
                )
        )

        msgBoxFragmentBinding.labelView.setOnClickListener(
                ContentClickListener(
                        ContentDialogFragment@ this, 1
                )
        )

        return this.binding.root
    }

    final override fun onStart() {
        super.onStart()
        val dialog = this.dialog ?: return
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
