/*
 * Drives LoginActivity under Robolectric against the server that Backend starts, answering the
 * sign-in screens with result intents instead of real provider screens. Each test builds the
 * activity and clicks a sign-in control. It then reads the started-for-result intent from the
 * activity's shadow and feeds back a result carrying a token. Finally it pumps the main looper
 * until the activity finishes or shows an error, and checks what UserPrefs stored.
 */
package com.jalbevan.giaibai.view.user

import android.app.Activity
import android.content.Intent
import android.view.View
import app.storage.UserPrefs
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.enums.AuthStatus
import com.jalbevan.giaibai.view.user.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Backend.start clears the static container and loading flag, reruns the application's
     * onCreate and restarts the server from its seed, so no test sees another's sign-in.
     */
    @Before
    fun start() = Backend.start()

    @Test
    fun googleSignInStoresTheTokenAndTheUser() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val statuses = mutableListOf<AuthStatus>()
        // Subscribed before the click so the statuses emitted while signing in land in the list;
        // only the last one is checked.
        BaseApplication.authStatus.subscribe { statuses.add(it) }
        // The sign-in button holds the logo.
        (activity.findViewById<View>(R.id.eventAnimation)!!.parent as View).performClick()
        // The click must have started an activity for result; the shadow returns its intent, which
        // receiveResult answers as the chooser would.
        val request = shadowOf(activity).nextStartedActivityForResult
        // The started request must carry this request code, which the activity's result handling
        // receives back with the answer.
        assertEquals(101, request.requestCode)
        // The account chooser hands back a seeded account.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("idToken", "google-an-001").putExtra("email", "an-secret"))
        Backend.idleUntil { activity.isFinishing }
        // The fragment list is the failure message, so a test that ends on an error dialog instead
        // of finishing shows which fragment was up.
        assertTrue(activity.supportFragmentManager.fragments.toString(), activity.isFinishing)
        assertEquals(AuthStatus.LOGIN_SUCCESS, statuses.last())
        assertTrue(UserPrefs(activity).isLoggedIn())
        // The stored user must be the server's account 1, the one this Google token signs in.
        assertEquals(1, UserPrefs(activity).userModel()!!.id)
    }

    @Test
    fun facebookSignInRefusesAWrongTokenAndSignsTheAdminIn() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A lambda so the same click, code check and answer run for the refused token and then for
        // the accepted one on the same activity.
        val signIn = { token: String ->
            activity.findViewById<View>(R.id.login_facebook)!!.performClick()
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(64206, request.requestCode)
            // Facebook's login screen hands back an access token.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("accessToken", token))
        }
        signIn("fb-wrong-token")
        // A refused token leaves the activity open with a fragment tagged Error; the test waits
        // for that tag rather than for finishing.
        Backend.idleUntil { activity.supportFragmentManager.findFragmentByTag("Error") != null }
        assertFalse(activity.isFinishing)
        assertFalse(UserPrefs(activity).isLoggedIn())

        // Retried on the same activity with a token the server accepts; it then finishes and
        // stores account 2.
        signIn("fb-binh-002")
        Backend.idleUntil { activity.isFinishing }
        assertEquals(2, UserPrefs(activity).userModel()!!.id)
    }
}
