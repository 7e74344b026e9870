/*
 * Shows the report dialog. It binds a ReportViewModel to the layout, reads the post or answer to
 * report from its arguments, and records the chosen reason in reportReason through four
 * ReportCheckListener instances. onCreateDialog removes the title. onCreateView sets binding,
 * viewModel and the arguments, onStart styles the window, and onViewCreated wires the options.
 * binding is lateinit, so onCreateView must run before onViewCreated touches it. The view model
 * holds this fragment as view, which lets result handlers call showThankYouDialog.
 */
package app.report2

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.adapter2.MultiHandler
import app.base.LoadingFragment
import app.databinding.FilterOptionsBinding
import app.databinding.AnswerItemBinding2 as FilterOptionsBindingImpl
import app.ui.DialogHelper
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.model.PostModel
import webview.ClickHandler

class ReportDialogFragment : LoadingFragment() {

    lateinit var binding: FilterOptionsBinding
    lateinit var viewModel: ReportViewModel

    /**
     * The starting value 10 is the code the kind 0 listener gives option4, and option4 starts
     * checked.
     */
    var reportReason = 10
    /**
     * These stay null when the arguments are missing or lack the matching key.
     */
    var _post: PostModel? = null
    var _answer: AnswerModel? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with no parent and is not attached. Its root is returned from
        // onCreateView for the fragment to place.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.filter_options, null, false)
        binding
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)
        // This back reference must be set before anything reads the view model's lateinit view;
        // otherwise that read throws.
        viewModel.view = this
        // Hand the view model to the binding and schedule a rebind (47 is its binding id)
        val bindingImpl = binding as FilterOptionsBindingImpl
        bindingImpl.mViewModel = viewModel
        // The flag bit is set while holding the binding's lock, so a rebind running at the same
        // time sees it.
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 2L
        }
        bindingImpl.notifyPropertyChanged(47)
        bindingImpl.requestRebind()
        // If arguments is null, _post and _answer both stay null.
        arguments?.let {
            _post = it.getSerializable("KEY_POST") as PostModel?
            _answer = it.getSerializable("KEY_ANSWER") as AnswerModel?
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val dialogWindow: Window? = dialog.window
            // ColorDrawable(0) is a fully transparent colour, so only the inflated layout's own
            // background shows.
            dialogWindow?.setBackgroundDrawable(ColorDrawable(0))
            // The window is as wide as its parent and as tall as its content.
            dialogWindow?.setLayout(-1, -2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icon.setOnClickListener(ClickHandler(this, 5))
        // option4 is checked before any listener is attached, so no callback fires here, and
        // reportReason already holds the matching 10.
        binding.option4.isChecked = true
        // The pairings are option4 to kind 0 (10), option3 to kind 1 (11), option1 to kind 2 (12)
        // and option2 to kind 3 (1).
        binding.option4.setOnCheckedChangeListener /* 0 */ (
            ReportCheckListener(
                this,
                0
            )
        )
        binding.option3.setOnCheckedChangeListener /* 1 */ (
            ReportCheckListener(
                this,
                1
            )
        )
        binding.option1.setOnCheckedChangeListener /* 2 */ (
            ReportCheckListener(
                this,
                2
            )
        )
        binding.option2.setOnCheckedChangeListener /* 3 */ (
            ReportCheckListener(
                this,
                3
            )
        )
    }

    /**
     * requireActivity throws if the fragment is no longer attached when this is called.
     */
    fun showThankYouDialog() {
        DialogHelper.showSucceed(
            requireActivity(), ("Cám ơn bạn\n" + "Báo cáo của bạn đã được ghi nhận."), MultiHandler(
                this, 21
            )
        )
    }

}
