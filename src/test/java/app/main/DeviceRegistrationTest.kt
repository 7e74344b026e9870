/*
 * Checks that MainActivity sends the messaging token to the test server's device store, skips
 * sending again within a time window, and sends again once the stored time is older. Each load
 * writes one log line under the DeviceRegistrar tag, so every step waits for the log count to rise
 * before checking the store.
 */
package app.main

import androidx.lifecycle.ViewModelProvider
import app.storage.GamePrefs
import app.storage.UserPrefs
import com.google.firebase.messaging.FirebaseMessaging
import com.jalbevan.giaibai.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest {
    @Before
    fun start() = Backend.start()

    private fun answers() = ShadowLog.getLogsForTag("DeviceRegistrar").map { it.msg }

    @Test
    fun theTokenIsSentOnceWithinTheWindowAndAgainAfterIt() {
        val app = RuntimeEnvironment.getApplication()
        UserPrefs(app).setSolverClassId(1)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val devices = Backend.server!!.store().devices
        // The first log line comes from the load MainActivity starts on setup.
        Backend.idleUntil { answers().size == 1 }
        assertEquals(listOf("Device registered: true"), answers())
        assertEquals(FirebaseMessaging.getInstance().token.result, devices["robolectric-device"]!!["notificationToken"].asString)

        // A second start within mins_load_cache_api (60) is answered without a call.
        devices.clear()
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        viewModel.loadData()
        Backend.idleUntil { answers().size == 2 }
        // The store was cleared before this load, so staying empty shows no registration reached
        // the server.
        assertTrue(devices.isEmpty())

        // Two hours on, the token is sent again.
        GamePrefs(app).sharedPref.edit().putLong("key_api_register-1", System.currentTimeMillis() - 120 * 60_000L).commit()
        viewModel.loadData()
        Backend.idleUntil { answers().size == 3 }
        assertTrue(devices.containsKey("robolectric-device"))
    }
}
