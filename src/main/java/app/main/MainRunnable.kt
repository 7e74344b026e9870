package app.main

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.view.MainActivity

/**
 * Kind 0 goes to the social tab (asked for by a screen that opened the main screen with
 * KEY_OPEN_SOCIAL_LATEST); any other kind starts the tab that has just been shown.
 */
class MainRunnable(val activity: MainActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = MainTab.SOCIAL.id
            else -> activity.getActiveFragment().onInit()
        }
    }
}
