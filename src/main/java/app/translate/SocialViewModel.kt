package app.translate

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.models.ModelCache
import com.google.mlkit.nl.translate.Translator

/**
 * The translate page's state: its translator, whether the photo held English, and the result shown.
 */
class SocialViewModel : BaseViewModel() {
    lateinit var view: TranslateFragment
    lateinit var translator: Translator
    lateinit var helper: ModelCache
    var hasEnglish = false
    val state = MutableLiveData<TranslateResult>(TranslateResult.EMPTY)
    val toast = Toaster()

    /** Short messages over the page. */
    inner class Toaster {
        fun show(message: String) = Toast.makeText(view.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
