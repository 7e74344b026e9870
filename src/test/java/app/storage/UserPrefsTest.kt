/*
 * Checks that UserPrefs keeps its values in shared preferences. Each test writes through one
 * instance and reads back through a new instance on the same context, so the values come from
 * storage rather than from fields. The logged-in state follows the stored user token.
 */
package app.storage

import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserPrefsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun userTokenAndInviteCodeAreStoredAndReadBack() {
        val prefs = UserPrefs(context)
        assertFalse(prefs.isLoggedIn())
        val user = UserModel("a.png", "user1", "u@x.vn", true, "Nguyen Van A", "A", "2024-01-01", 7, 2, 30,
            "p7", 5, 0, 90, 3, UserTypeEnum.values()[0], null, 0)
        prefs.setUserModel(user)
        // Writes the token and the invite code directly under their keys; the new instance below
        // then counts as logged in.
        prefs.sharedPref.edit().putString("user_token", "token-1").putString("user_invite_code", "INV7").apply()

        val again = UserPrefs(context)
        assertTrue(again.isLoggedIn())
        assertEquals(user, again.userModel())
        assertEquals("INV7", again.prefs.getString("user_invite_code", ""))

        // Setting null clears the stored user, so a later instance reads null.
        again.setUserModel(null)
        assertNull(UserPrefs(context).userModel())
    }

    @Test
    fun classIdAndNotificationCountSurviveANewInstance() {
        val prefs = UserPrefs(context)
        // A class id that was never set reads as 0.
        assertEquals(0, prefs.getSolverClassId())
        prefs.setSolverClassId(9)
        prefs.setNotificationCount(prefs.getNotificationCount() + 1)
        prefs.setNotificationCount(prefs.getNotificationCount() + 1)

        val again = UserPrefs(context)
        assertEquals(9, again.getSolverClassId())
        assertEquals(2, again.getNotificationCount())
        // A negative count is stored as 0, not as -4.
        again.setNotificationCount(-4)
        assertEquals(0, again.getNotificationCount())
    }
}
