/*
 * Shows the English-to-Vietnamese translation of scanned text. onCreateView inflates the bound
 * layout, creates a SocialViewModel and gives it an ML Kit translator client and a ModelCache.
 * Text later arrives through onData, which hands it to processData. processData moves the view
 * model's state through TranslateEmpty, TranslateLoading or TranslateSucceed; with this fragment
 * as lifecycle owner, the binding follows that state.
 */
package app.translate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.databinding.FragmentScanResultTranslateBinding
import app.models.ModelCache
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import com.jalbevan.giaibai.R

class TranslateFragment : BaseFragment() {
    lateinit var binding: FragmentScanResultTranslateBinding
    lateinit var viewModel: SocialViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_scan_result_translate,
            null,
            false
        )

        // ViewModelProvider(this) scopes the view model to this fragment; view is set right after
        // so TranslateFailureListener can reach onError.
        viewModel = ViewModelProvider(this).get(SocialViewModel::class.java)
        viewModel.view = this

        val language = TranslateLanguage.ENGLISH
        val keyLanguage = TranslateLanguage.VIETNAMESE

        viewModel.translator = Translation.getClient(
            TranslatorOptions.Builder()
                .setSourceLanguage(language)
                .setTargetLanguage(keyLanguage)
                .build()
        )
        viewModel.helper = ModelCache()

        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onData(data: Any) {
        // binding must already be inflated here; post runs processData later on the main thread,
        // through the root view's queue.
        binding.root.post { processData(data) }
    }

    /**
     * Translates the recognized text once the translation model is on the device. Checks run in
     * order: blank text, no English in the photo, then text unchanged since the last request. A
     * failed model fetch goes to the page's error handler, a failed translation clears the page.
     */
    fun processData(data: Any) {
        val text = data as String
        val vm = viewModel
        if (text.isBlank()) {
            vm.state.postValue(TranslateEmpty)
            vm.infoText.set("Không có chữ để dịch.\nHãy sửa bên trên hoặc chụp lại.")
        } else if (!vm.hasEnglish) {
            vm.state.postValue(TranslateEmpty)
            vm.infoText.set("Không tìm thấy từ tiếng anh để dịch.\nHãy sửa bên trên hoặc chụp lại.")
        } else if (text != vm.lastText) {
            vm.lastText = text
            vm.state.postValue(TranslateLoading)
            vm.translator.downloadModelIfNeeded()
                .addOnSuccessListener {
                    // Play Services task listeners added without an executor run on the main
                    // thread, which is why the success branch sets state.value directly rather
                    // than posting.
                    vm.translator.translate(text)
                        .addOnSuccessListener { vm.state.value = TranslateSucceed(it) }
                        .addOnFailureListener(TranslateFailureListener(vm, 1))
                        .addOnFailureListener { vm.lastText = "" }
                }
                .addOnFailureListener(TranslateFailureListener(vm, 0))
                .addOnFailureListener { vm.lastText = "" }
        }
    }
}
