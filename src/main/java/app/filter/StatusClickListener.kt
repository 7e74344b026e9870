/*
 * Applies the tapped list index as the fragment's status filter, then closes the dialog.
 */
package app.filter

import android.content.DialogInterface

class StatusClickListener(val owner: FilterDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.selectStatus(which)
        dialog!!.dismiss()
    }
}
