package app.translate

import android.widget.Toast
import androidx.databinding.ObservableField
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
    /** The last text sent for translation, so the same text is not translated twice. */
    var lastText = ""
    val state = MutableLiveData<TranslateResult>(TranslateEmpty)
    /** The page's message when there is no translation to show. */
    val infoText = ObservableField("")
    val toast = Toaster()

    /** Short messages over the page. */
    inner class Toaster {
        fun show(message: String) = Toast.makeText(view.requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** The translator's internals, as the merged translate callbacks reach them. */
    val translation: Translator get() = translator

    /** The conditions the translation model is fetched under. */
    val conditions = com.google.mlkit.common.model.DownloadConditions.Builder().build()
}
