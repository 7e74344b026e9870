package app.utils

import androidx.fragment.app.FragmentActivity
import app.data.repository.DismissListener
import app.ui.DialogHelper

/** Tells the user a message in the success dialog. */
object MessageUtils {
    @JvmStatic
    fun alert(activity: FragmentActivity, message: String, listener: DismissListener?) {
        DialogHelper.showSucceed(activity, message, listener)
    }
}
