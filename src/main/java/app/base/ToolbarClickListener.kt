package app.base

import android.view.View
import app.support.ActivityUtils

/**
 * Mode 0 finishes the activity; any other mode hides the keyboard and then goes back.
 */
class ToolbarClickListener(val owner: BaseActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 0 closes the screen; any other mode hides the keyboard first and then goes back
        when (mode) {
            0 -> owner.finish()
            else -> {
                // currentFocus is null when no view has focus, so a new View is passed instead.
                ActivityUtils.hideKeyboard(owner, owner.currentFocus ?: View(owner))
                owner.onBackPressed()
            }
        }
    }

}
