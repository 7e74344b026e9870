/*
 * Helpers around fragments: closing every open dialog in a fragment tree, compacting large counts
 * into suffixed text, and opening the scan result sheet with its file, menu type and origin passed
 * as Bundle arguments.
 */
package app.ui

import app.scan.menu.CropSettings
import app.menu.MenuListener
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import android.os.Bundle
import app.scan.result.ScanMode
import app.scan.result.ScanResultSheet
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

object FragmentUtils {
    fun dismissDialogs(fragmentManager: FragmentManager?) {
        // A null manager gives an empty list, so the call does nothing.
        val fragments = fragmentManager?.fragments ?: listOf()
        for (f in fragments) {
            if (f is DialogFragment) {
                f.dismiss()
            }
            // Every fragment's child manager is walked recursively, so DialogFragment instances nested at
            // any depth are also dismissed.
            val childFragmentManager = f.childFragmentManager
            dismissDialogs(childFragmentManager)
        }
    }

    @JvmStatic
    fun formatCount(count: Int): String {
        if (count < 1000) return "" + count
        // exp is the power of 1000 below count: 1500 gives exp 1 and "1.5k", 2,500,000 gives exp 2
        // and "2.5M"; rounding down keeps 999,999 at "999.9k" instead of "1000k".
        val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()
        val format = DecimalFormat("#.#")
        format.roundingMode = RoundingMode.DOWN
        return String.format(Locale.getDefault(), "%s%c", format.format(count / 1000.0.pow(exp.toDouble())),
                "kMGTPE"[exp - 1])
    }

       fun showFileMenu(
        activity: FragmentActivity, type: CropSettings, file: File?,
      listener: MenuListener? = null, fromType: ScanMode = ScanMode.SCAN,
    ) {
        val dialog = ScanResultSheet()
        val bundle = Bundle().apply {
            putSerializable("KEY_FILE", file)
            putSerializable(
                "KEY_MENU_TYPE",
                type
            )
            // The origin mode defaults to SCAN when the caller leaves it out.
            putSerializable("KEY_FROM_TYPE", fromType)
        }
        dialog.arguments = bundle
        // The menu listener becomes the sheet's dismiss listener, so it may be null.
        dialog.onDismissListener = listener
        dialog.show(activity.supportFragmentManager,"")
    }

}
