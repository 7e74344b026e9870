/*
 * Tests the settings menu fragment BanFragment shown over MainActivity: logout, an admin entry
 * that appears from cached permissions, and an info entry opening a web page. openMenu builds the
 * activity, shows the menu and idles until it has a view. tap finds a visible text and clicks its
 * nearest clickable ancestor, so tests act on what a user sees rather than on view ids. Every test
 * starts from a restarted server with solver class 1 in the prefs.
 */
package com.jalbevan.giaibai.view.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ban.BanFragment
import app.databinding.UserMenuBinding
import app.dialog.ContentDialogFragment
import app.repository.UserRepository
import app.storage.UserPrefs
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.enums.AuthStatus
import com.jalbevan.giaibai.view.MainActivity
import com.jalbevan.giaibai.view.user.admin.ActivityAdminActivity
import com.jalbevan.giaibai.view.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.PermissionSession
import testing.Backend
import java.net.URL

/** The settings menu that the ticket tab opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {
    @Before
    fun start() {
        Backend.start()
        // Written before openMenu builds MainActivity, so it is already in the prefs when the
        // activity starts.
        UserPrefs(RuntimeEnvironment.getApplication()).setSolverClassId(1)
    }

    private fun openMenu(): Pair<MainActivity, BanFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = BanFragment()
        // An empty tag: the tests reach the menu through the returned reference, not by tag.
        menu.show(activity.supportFragmentManager, "")
        Backend.idleUntil { menu.view != null }
        return activity to menu
    }

    /** Taps the control a user sees under [word]: the nearest view around it that takes taps, which is laid out. */
    private fun tap(root: View, word: String) {
        Backend.idleUntil { root.isLaidOut }
        // Depth-first search for the first TextView whose text equals word exactly; a view that is
        // neither a match nor a group ends its branch with null.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == word) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var control = find(root) ?: throw AssertionError("no \"$word\" shown")
        // Climbs from the label to the first ancestor with a click listener, so the tap goes to
        // the row rather than to the text inside it.
        while (!control.hasOnClickListeners()) control = control.parent as View
        // A control that exists but is hidden or has zero size fails here, as a user could not tap
        // it.
        assertTrue(control.isShown && control.width > 0 && control.height > 0)
        control.performClick()
    }

    @Test
    fun logoutClearsTheStoredAccount() {
        Backend.login()
        val (activity, menu) = openMenu()
        // Not an admin: no admin entry.
        assertEquals(View.GONE, (menu.binding as UserMenuBinding).frameAdmin.visibility)
        tap(menu.requireView(), "Đăng xuất")
        Backend.idleUntil { activity.supportFragmentManager.findFragmentByTag("ConfirmDialog")?.view != null }
        val confirm = activity.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ContentDialogFragment
        tap(confirm.requireView(), "Đồng ý")
        // The menu detaching marks the end of the logout flow; only then must the prefs hold no
        // login and no stored user model, and the app-wide status be LOGOUT.
        Backend.idleUntil { !menu.isAdded }
        assertFalse(UserPrefs(activity).isLoggedIn())
        assertNull(UserPrefs(activity).sharedPref.getString("user_model", null))
        assertEquals(AuthStatus.LOGOUT, BaseApplication.authStatus.value)
    }

    @Test
    fun anAdminsCachedPermissionsShowTheAdminEntry() {
        Backend.login("fb-binh-002", "binh-secret", "Facebook")
        // Loading the login info for this account is what saves its permissions to the prefs.
        Backend.await(Backend.resolve(UserRepository::class).getCurrentLoginInfo())
        // A later start reads the permissions from the prefs.
        PermissionSession.current = null
        val (activity, menu) = openMenu()
        val admin = (menu.binding as UserMenuBinding).frameAdmin
        assertEquals(View.VISIBLE, admin.visibility)
        admin.performClick()
        // The admin row starts ActivityAdminActivity directly, checked through the next intent the
        // shadow recorded.
        assertEquals(ActivityAdminActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anInfoEntryOpensItsPageInTheWebView() {
        // No login here: the info entries are reachable without an account.
        val (activity, menu) = openMenu()
        tap(menu.requireView(), "Thông Tin Kim Cương")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, started.component!!.className)
        assertEquals("Thông Tin Kim Cương", started.getStringExtra("KEY_TITLE"))
        // The link is a page the backend serves.
        assertTrue(URL(started.getStringExtra("KEY_LINK")).readText().contains("<h1>Thông Tin Kim Cương</h1>"))
    }
}
