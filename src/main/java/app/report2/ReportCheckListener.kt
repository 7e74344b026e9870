/*
 * Turns a checked-state change into an action chosen by kind. Kinds 0 to 3 store a reason code on
 * a ReportDialogFragment; any other kind treats the owner as a Chip, updates its
 * ReportChipDelegate and then calls on.
 */
package app.report2

import android.widget.CompoundButton
import app.holder.TypedHandler
import app.task.ReportChipDelegate
import com.google.android.material.chip.Chip

class ReportCheckListener(
    val owner: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(btnView: CompoundButton?, isChecked: Boolean) {
        // Kinds 0 to 3 act only when their button becomes checked. Unchecking changes nothing, so
        // reportReason keeps the code of the option checked last.
        when (kind) {
            0 ->
                if (isChecked) (owner as ReportDialogFragment).reportReason = 10

            1 ->
                if (isChecked) (owner as ReportDialogFragment).reportReason = 11

            2 ->
                if (isChecked) (owner as ReportDialogFragment).reportReason = 12

            3 ->
                if (isChecked) (owner as ReportDialogFragment).reportReason = 1

            else -> {
                // Chip: update the chip's group first, then forward to the chip's own listener
                val chip = owner as Chip
                val listener = chip.l
                if (listener != null) {
                    val handled = (listener as TypedHandler).delegate as ReportChipDelegate
                    // check runs on checking and uncheck on unchecking, with the delegate's own
                    // delegate passed in. notifyChanged follows only when that call returns true.
                    if (if (isChecked) handled.check(chip) else handled.uncheck(chip, handled.delegate)) {
                        handled.notifyChanged()
                    }
                }
                // This runs after the delegate update, and it runs even when l is null.
                chip.k?.onCheckedChanged(btnView, isChecked)
            }
        }
    }
}
