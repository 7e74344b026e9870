package app.statusbar

import android.app.Activity
import android.view.WindowManager

/** Lets the activity's window draw the status bar's background (in the theme's status bar colour). */
class StatusBarHelper(private val activity: Activity) {
    var statusBarEnabled: Boolean = false
        set(value) {
            field = value
            val flag = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            if (value) activity.window.addFlags(flag) else activity.window.clearFlags(flag)
        }
}
