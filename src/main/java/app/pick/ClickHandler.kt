package app.pick

import android.view.View

class ClickHandler(
    private val fragment: PickDialogFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both modes call dismiss(); mode 0 is the icon, mode 1 the close button.
        when (mode) {
            0 -> fragment.dismiss()
            else -> fragment.dismiss()
        }
    }
}
