package app.data.repository

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/** A modal spinner shown while a post is sent. */
class LoadingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val dialog = Dialog(requireContext())
        dialog.setContentView(ProgressBar(requireContext()))
        return dialog
    }
}
