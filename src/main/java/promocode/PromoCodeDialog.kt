/*
 * Shows a titleless, full-width dialog where the user types a promotion code and sends it with the
 * keyboard's Done action. onCreateView wires the binding, the view model and a
 * SubmitActionListener, and that listener calls submitPromoCode. submitPromoCode sends the code
 * through the view model's checkResult and posts the answer to redeemed. Observing redeemed
 * dismisses the dialog, so a successful check both hides loading and closes it.
 */
package promocode

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.LoadingFragment
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.PromotionCodeModel
import app.databinding.SearchInputBinding
import app.support.ActivityUtils
import app.ui.DialogHelper

class PromoCodeDialog : LoadingFragment() {

    lateinit var viewModel: PromoCodeViewModel
    private lateinit var binding: SearchInputBinding

    fun clearInput() = viewModel.promoCode.set("")

    fun submitPromoCode() {
        // Null and empty both stop here with an error message, so no request is sent for a blank
        // code; a code made only of spaces still passes.
        if (viewModel.promoCode.get().isNullOrEmpty()) {
            DialogHelper.showErrorMessage(
                requireActivity(), "Bạn chưa nhập mã giới thiệu."
            )
            return
        }
        ActivityUtils.hideKeyboard(requireActivity(), requireView())
        viewModel.view.showLoading()
        // Loading is hidden in the success branch; errors go to onError instead.
        // orEmpty never yields empty here; the guard above already returned on null or empty.
        val observer = viewModel.checkResult.checkPromotionCode(
            viewModel.promoCode.get().orEmpty()
        ).subscribe({ result: PromotionCodeModel ->
            viewModel.redeemed.postValue(result)
            viewModel.view.hideLoading()
        }, { error: Throwable ->
            viewModel.view.onError(error)
        })
        // Adding the subscription to the view model's disposables keeps a handle, so it can be
        // disposed along with the view model's other subscriptions.
        viewModel.disposables.add(observer)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A window feature such as no-title can only be requested before the dialog gets
            // content, so it is done right after the dialog is created.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.search_input,
            null,
            false
        )

        // The fragment is stored in the view model so that submitPromoCode can reach showLoading,
        // hideLoading and onError through viewModel.view.
        viewModel = ViewModelProvider(this)
            .get(PromoCodeViewModel::class.java).also {
                it.view = this
            }

        with(binding) {
            viewModel = this@PromoCodeDialog.viewModel
        }

        val submitActionListener = SubmitActionListener(this)
        with (binding.inputField) {
            setOnEditorActionListener(submitActionListener)
        }

        // Only a successful check posts to redeemed, so only success closes the dialog.
        viewModel.redeemed.observe(viewLifecycleOwner) {
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Window settings are applied in onStart, once the dialog's window exists.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
