/*
 * Shows a feedback form as a dialog with no title, bound to a FeedbackViewModel. onCreateView
 * inflates the layout and reads a content id and a feedback type from the arguments. It hands
 * these, together with the fragment itself, to the view model before binding it. onStart then
 * gives the window a transparent background and full width, and the close button only dismisses
 * the dialog.
 */
package app.ui.feedback

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.app.Dialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.FeedbackBinding
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.view.solver.detail.feedback.FeedBackType

class FeedbackDialogFragment : DialogFragment() {

    lateinit var binding : FeedbackBinding
    lateinit var viewModel: FeedbackViewModel
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A window feature must be requested before the dialog's content is set, which is why
            // this happens while the dialog is created.
            window?.requestFeature(Window.FEATURE_NO_TITLE)

        }
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding= DataBindingUtil.inflate(LayoutInflater.from(context)
                , R.layout.feedback, null, false)

        viewModel = ViewModelProvider(this)[FeedbackViewModel::class.java]
        // With no arguments bundle, the content id becomes -1.
        val contentId = arguments?.getInt("CONTENT_ID")?:-1
        // The type has no fallback: without FEEDBACK_TYPE the non-null cast throws.
        val feedBackType = arguments?.getSerializable("FEEDBACK_TYPE") as FeedBackType

        viewModel.contentId = contentId
        viewModel.feedbackType = feedBackType
        viewModel.fragment = this
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        getDialog()?.let {
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Full screen width, with the height following the content.
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }
}
