/*
 * Handles the confirm button of a multi-choice sub-dialog. Mode 0 stores the edited array as the
 * fragment's class selection, and any other mode as its subject selection. It then refreshes that
 * summary and dismisses the dialog.
 */
package app.filter

import android.content.DialogInterface

class ConfirmClickListener(
    val owner: FilterDialogFragment,
    private val selection: BooleanArray,
    private val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                // The array is stored as is, so later edits to it would change the fragment's
                // selection.
                owner.classChecked = selection
                owner.updateClassSummary()
                dialog!!.dismiss()
            }
            else -> {
                owner.subjectChecked = selection
                owner.updateSubjectSummary()
                dialog!!.dismiss()
            }
        }
    }
}
