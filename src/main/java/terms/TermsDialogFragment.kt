package terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.SingleTextBinding
import app.storage.UserPrefs
import com.jalbevan.giaibai.R
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode
import webview.ClickHandler

/**
 * The terms of use (text in the KEY_CONTENT argument). It cannot be dismissed; tapping the title
 * accepts them (ClickHandler kind 4 stores ok_term and closes the dialog).
 */
class TermsDialogFragment : DialogFragment() {
    val userPrefs: UserPrefs by lazy {
        KoinApp.koin().container.resolve(InstanceDefinition("", UserPrefs::class, LazyMode.NONE)) as UserPrefs
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        val binding = DataBindingUtil.inflate<SingleTextBinding>(inflater, R.layout.dialog_term, container, false)
        binding.textView.text = arguments?.getString("KEY_CONTENT")
        binding.root.findViewById<View>(R.id.term_title)!!.setOnClickListener(ClickHandler(this, 4))
        return binding.root
    }
}
