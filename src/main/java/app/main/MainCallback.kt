package app.main

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import app.data.repository.SelectionListener
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.RootClass
import com.jalbevan.giaibai.model.enums.AuthStatus
import com.jalbevan.giaibai.model.enums.DynamicLinkEnum
import com.jalbevan.giaibai.view.MainActivity

/**
 * The main screen's reactions: kind 0 to the dynamic link it was opened with (the event link
 * goes to the game tab), kind 1 to a config change (the notification count is loaded again), and
 * kind 2 to a sign-in change (the same, once signed in). Kind 3 hears the class picker: the picked
 * class is stored, the screens that show per-class data hear it, and the screen shows its tab.
 */
class MainCallback(val activity: MainActivity, val kind: Int) : (Any?) -> Unit, SelectionListener {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val path = (value as PendingDynamicLinkData?)?.link?.path ?: return
                if (path == DynamicLinkEnum.EVENT.key) {
                    activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = MainTab.GAME.id
                }
            }
            1 -> viewModel().loadData()
            else -> if (value == AuthStatus.LOGIN_SUCCESS) viewModel().loadData()
        }
    }

    override fun onSelected(rootClass: RootClass) {
        viewModel().userPrefs.setSolverClassId(rootClass.id)
        BaseApplication.sessionState.value = rootClass.id
        activity.showActiveFragment()
    }

    fun viewModel(): MainViewModel = ViewModelProvider(activity)[MainViewModel::class.java]
}
