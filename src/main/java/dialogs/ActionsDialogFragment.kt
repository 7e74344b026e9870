/*
 * Builds a two-item list dialog and forwards the tapped item to the host activity's
 * SolverDetailListener, so any host must implement that interface or the cast fails.
 */
package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import actions.DialogAction
import solverdetail.SolverDetailListener

/** The solver detail screen's action list: pick questions, or pick questions to share. */
class ActionsDialogFragment(val action: DialogAction = DialogAction(21)) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf("Danh sách câu", "Chọn câu chia sẻ")) { _, which ->
                val listener = requireActivity() as SolverDetailListener
                // which is the tapped item's index: 0 calls onSelectClick, and any other index
                // calls onShareClick.
                if (which == 0) listener.onSelectClick() else listener.onShareClick()
            }
            .create()
}
