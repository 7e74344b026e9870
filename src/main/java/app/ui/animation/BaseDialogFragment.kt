/*
 * Bottom-sheet dialog base that gives subclasses close() as a shortcut for dismiss().
 */
package app.ui.animation

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseDialogFragment : BottomSheetDialogFragment() {
    /** Closes the sheet. */
    fun close() = dismiss()
}
