/*
 * Shows a title-less, full-width dialog whose text comes from the "KEY_LOSE" argument, and passes
 * clicks on the title view to a ClickHandler built from this fragment and 18. The layout is
 * inflated and bound in onCreateView. onStart makes the window transparent, full width and content
 * height. Unlike the info and error dialogs it keeps no listener, and its onDismiss adds nothing
 * to the default behaviour.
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
import app.databinding.DialogLoseBinding
import app.databinding.TitleSubtitleItemBinding
import webview.ClickHandler

class LoseDialogFragment : DialogFragment() {
    lateinit var binding: TitleSubtitleItemBinding

    public final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    final override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val loseFragmentBinding: TitleSubtitleItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), 2131558519, null, false)

        this.binding = loseFragmentBinding
        // Null when arguments or the key is absent; that null is bound as the text.
        val lose = arguments?.getString("KEY_LOSE")
        // Sets the bound text, marks it dirty and binds it now.
        val loseBinding = loseFragmentBinding as DialogLoseBinding
        loseBinding.text = lose
        synchronized(loseBinding) {
            loseBinding.mDirtyFlags = loseBinding.mDirtyFlags or 1L
        }
        loseBinding.notifyPropertyChanged(4)
        loseBinding.executePendingBindings()

        loseFragmentBinding.title.setOnClickListener(
                ClickHandler(
                        LoseDialogFragment@ this, 18
                )
        )

        return this.binding.root
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    final override fun onStart() {
        super.onStart()
        // With no dialog, as when the fragment is used as a plain view, there is no window to
        // style.
        val dialog = this.dialog ?: return
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
