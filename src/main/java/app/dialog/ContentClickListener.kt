/*
 * Click handler for ContentDialogFragment: a nonzero kind calls the owner's listener confirm, if
 * one is set, and then dismisses; zero only dismisses.
 */
package app.dialog

import android.view.View

class ContentClickListener(val owner: ContentDialogFragment, val kind: Int) : View.OnClickListener {
    final override fun onClick(view: View) {
        if (kind != 0) {
            owner.listener?.onConfirm()
            owner.dismiss()
        } else {
            owner.dismiss()
        }
    }
}
