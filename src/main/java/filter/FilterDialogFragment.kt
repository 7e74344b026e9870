package filter

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.data.repository.SelectionListener
import com.jalbevan.giaibai.base.BaseApplication

/** The home tab's filter: lists the classes and hands the picked one to the callback. */
class FilterDialogFragment(private val callback: SelectionListener? = null) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val classes = BaseApplication.rootClassById.values.toList()
        return AlertDialog.Builder(requireContext())
            .setItems(classes.map { it.name }.toTypedArray()) { _, which -> callback?.onSelected(classes[which]) }
            .create()
    }
}
