package app.support

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.data.repository.ConfirmListener

/** On confirm, opens the app's store page for a review; the result comes back as request 1101. */
class ReviewAction(val fragment: Fragment) : ConfirmListener {
    override fun onConfirm() {
        val uri = Uri.parse("market://details?id=" + fragment.requireContext().packageName)
        fragment.startActivityForResult(Intent(Intent.ACTION_VIEW, uri), 1101)
    }
}
