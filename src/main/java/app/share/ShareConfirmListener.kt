package app.share

import android.content.Intent
import androidx.fragment.app.Fragment
import app.data.repository.ConfirmListener

/**
 * On confirm, shares the app's store link; the share's result comes back to [fragment] as request
 * 1101, which claims the waiting ticket method. [shareDialog] and [shareCallback] belong to the
 * social SDK's share dialog, which is not on this build.
 */
class ShareConfirmListener(val fragment: Fragment, val shareDialog: Any?, val shareCallback: Any?) : ConfirmListener {
    override fun onConfirm() {
        val link = "https://play.google.com/store/apps/details?id=" + fragment.requireContext().packageName
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        fragment.startActivityForResult(Intent.createChooser(send, null), 1101)
    }
}
