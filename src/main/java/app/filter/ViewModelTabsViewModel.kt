package app.filter

import android.content.DialogInterface

/** The close button of the filter's class (kind 0) and subject (kind 1) pickers: drops the edits. */
class ViewModelTabsViewModel(@JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
