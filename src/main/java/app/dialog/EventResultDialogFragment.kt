/*
 * Shows a title-less, full-width dialog bound to an EventResultModel passed as the serializable
 * "KEY_EVENT_RESULT" argument. onCreateView inflates the layout, binds the model and routes
 * titleView clicks to a ClickHandler made from this fragment and 16. onStart then makes the window
 * transparent and full width. There is no listener and no dismiss hook.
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
import app.databinding.EventResultBinding
import app.databinding.EventResultItemBinding
import com.jalbevan.giaibai.model.EventResultModel
import webview.ClickHandler

class EventResultDialogFragment : DialogFragment() {
    lateinit var binding: EventResultBinding

    public final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    final override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val eventResultBinding: EventResultBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), 2131558504, null, false)

        this.binding = eventResultBinding
        // The cast is to a non-null type, so missing arguments, a missing key or a value of
        // another type throw here, and the view is never created.
        val model = arguments?.getSerializable("KEY_EVENT_RESULT") as EventResultModel
        // Sets the bound result, marks it dirty and binds it now.
        val resultBinding = eventResultBinding as EventResultItemBinding
        resultBinding.eventResult = model
        synchronized(resultBinding) {
            resultBinding.mDirtyFlags = resultBinding.mDirtyFlags or 1L
        }
        resultBinding.notifyPropertyChanged(11)
        resultBinding.executePendingBindings()

        eventResultBinding.titleView.setOnClickListener(
                ClickHandler(
                        EventResultDialogFragment@ this, 16
                )
        )

        return this.binding.root
    }

    final override fun onStart() {
        super.onStart()
        // Returns quietly when the fragment has no dialog, since there is then nothing to style.
        val dialog = this.dialog ?: return
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
