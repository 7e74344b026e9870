/*
 * Makes a Material bottom-sheet dialog open fully expanded. The dialog calls onShow once it
 * appears. onShow casts the interface to BottomSheetDialog, finds the library's sheet container,
 * gets that view's BottomSheetBehavior, and sets it to expanded with the collapsed state skipped.
 * The mode chosen at construction picks a branch of the when, but every branch, else included,
 * runs the same steps, so every Int gives the same result. The listener must be registered with
 * setOnShowListener before the dialog shows, as the dialogs in this package do in setupDialog.
 */
package dialogs

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalbevan.giaibai.R

class BottomSheetShowListener(
    val mode: Int
) : DialogInterface.OnShowListener {
    override fun onShow(
        di: DialogInterface
    ) {
        // Values 0 to 4 and any other value all reach identical code, so mode does not change what
        // happens.
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if this listener is attached to a dialog that
                // is not a BottomSheetDialog.
                val bottomSheetDialog =
                    di as BottomSheetDialog
                // design_bottom_sheet is the Material library's container that holds the sheet
                // content, and the !! throws NullPointerException if that view is absent.
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(
                        R.id.design_bottom_sheet
                    )!!
                val behavior =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.setState(
                    BottomSheetBehavior.STATE_EXPANDED
                )
                // With skipCollapsed set, a swipe down from the expanded state goes straight to
                // hidden instead of stopping at the peek height.
                behavior.skipCollapsed = true
            }
            1 -> {
                val bottomSheetDialog =
                    di as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(
                        R.id.design_bottom_sheet
                    )!!
                val behavior =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.setState(
                    BottomSheetBehavior.STATE_EXPANDED
                )
                behavior.skipCollapsed = true
            }
            2 -> {
                val bottomSheetDialog =
                    di as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(
                        R.id.design_bottom_sheet
                    )!!
                val behavior =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.setState(
                    BottomSheetBehavior.STATE_EXPANDED
                )
                behavior.skipCollapsed = true
            }
            3 -> {
                val bottomSheetDialog =
                    di as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(
                        R.id.design_bottom_sheet
                    )!!
                val behavior =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.setState(
                    BottomSheetBehavior.STATE_EXPANDED
                )
                behavior.skipCollapsed = true
            }
            4 -> {
                val bottomSheetDialog =
                    di as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(
                        R.id.design_bottom_sheet
                    )!!
                val behavior =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.setState(
                    BottomSheetBehavior.STATE_EXPANDED
                )
                behavior.skipCollapsed = true
            }
            else -> {
                val bottomSheetDialog =
                    di as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(
                        R.id.design_bottom_sheet
                    )!!
                val behavior =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.setState(
                    BottomSheetBehavior.STATE_EXPANDED
                )
                behavior.skipCollapsed = true
            }
        }
    }
}
