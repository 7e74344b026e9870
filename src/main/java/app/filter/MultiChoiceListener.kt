/*
 * Writes each tick or untick in a multi-choice dialog straight into the selection array at the
 * tapped index; both modes act the same.
 */
package app.filter

import android.content.DialogInterface

class MultiChoiceListener(private val selection: BooleanArray, private val mode: Int) :
    DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(
        dialog: DialogInterface?, which: Int, isChecked: Boolean
    ) {
        when (mode) {
            0 -> {
                selection[which] = isChecked
            }
            else -> {
                selection[which] = isChecked
            }
        }
    }
}
