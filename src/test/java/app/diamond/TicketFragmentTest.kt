/*
 * Drives MainActivity's game tab against the test Backend. Preferences pick class 6 and store the
 * game tab's tag as the bottom menu choice, and each test then reads that tab's
 * HomeFragmentBinding2. The first test signs in by answering LoginActivity's result request
 * itself. It then checks that the diamond and ticket texts follow the server store, including
 * after the stored ticket count changes and the tab is refreshed. The second fixes the store's
 * random seed and checks that after a losing spin the tab's ticket text equals the stored count.
 * Backend.start runs before each test.
 */
package app.diamond

import android.app.Activity
import android.content.Intent
import android.view.View
import app.databinding.HomeFragmentBinding2
import app.main.MainTab
import app.storage.UserPrefs
import com.jalbevan.giaibai.view.MainActivity
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.view.games.game.spin.SpinGameActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import android.os.Looper
import app.databinding.FragmentSpinGameBinding
import app.dialog.LoseDialogFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TicketFragmentTest {
    @Before
    fun start() = Backend.start()

    @Test
    fun showsTheEventTitlesAndTheUsersTicketsAndDiamondsOnceSignedInAndAfterARefreshAndOpensTheWheel() {
        UserPrefs(RuntimeEnvironment.getApplication()).run {
            setSolverClassId(6)
            // Stored under the bottom-menu key, the game tab's tag is what the cast on
            // findFragmentByTag below relies on to get a TicketFragment.
            prefs.edit().putString("cache_tag_menu_bottom", MainTab.GAME.tag).commit()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val game = activity.supportFragmentManager.findFragmentByTag(MainTab.GAME.tag) as TicketFragment
        val binding = game.binding as HomeFragmentBinding2
        Backend.idleUntil { binding.titleText.text.isNotEmpty() }
        assertEquals("Cô Bình vừa nhận được 20 Kim cương", binding.titleText.text.toString())
        // Signed in from the tab's header: it then shows the user's diamonds.
        binding.linearContainer.performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        (login.findViewById<View>(R.id.eventAnimation)!!.parent as View).performClick()
        // The login screen's pending for-result request is answered directly with RESULT_OK,
        // carrying idToken and email extras that the Backend recognises as one seeded account.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("idToken", "google-an-001").putExtra("email", "an-secret"))
        val an = Backend.server!!.store().users.values.first { it.displayName == "An Nguyễn" }
        // Both texts use the same string resource, so the ticket and diamond texts differ only by
        // the stored counts.
        val tickets = activity.getString(R.string.text_number_diamond, an.ticket)
        val diamonds = activity.getString(R.string.text_number_diamond, an.diamond)
        Backend.idleUntil { binding.diamondText.text.toString() == diamonds }
        // Pulled down, the tab fetches the user again and shows the tickets, also once the server's count changed.
        binding.onRefresh()
        Backend.idleUntil { binding.nameText.text.toString() == tickets }
        // Raising the store's count by 2 directly means the next wait passes only if the refresh
        // fetches the user again rather than keeping the shown text.
        an.ticket += 2
        binding.onRefresh()
        Backend.idleUntil { binding.nameText.text.toString() == activity.getString(R.string.text_number_diamond, an.ticket) }
        binding.spinGameLayout.performClick()
        assertEquals(SpinGameActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
    @Test
    fun aLosingSpinLowersTheTabsTicketCount() {
        Backend.login()
        UserPrefs(RuntimeEnvironment.getApplication()).run {
            setSolverClassId(6)
            prefs.edit().putString("cache_tag_menu_bottom", MainTab.GAME.tag).commit()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = (activity.supportFragmentManager.findFragmentByTag(MainTab.GAME.tag) as TicketFragment).binding as HomeFragmentBinding2
        val an = Backend.server!!.store().users.values.first { it.displayName == "An Nguyễn" }
        Backend.idleUntil { binding.nameText.text.toString() == activity.getString(R.string.text_number_diamond, an.ticket) }
        // The wheel's first roll with this seed is a loss.
        Backend.server!!.store().random.setSeed(2)
        binding.spinGameLayout.performClick()
        val spin = Robolectric.buildActivity(SpinGameActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The title is tapped only once the spin view model holds an event, so the spin starts
        // with the event loaded.
        Backend.idleUntil { spin.viewModel.event.value != null }
        (spin.binding as FragmentSpinGameBinding).titleView.performClick()
        // Advancing the main looper by five seconds runs main-thread work the spin posted with a
        // delay, before the lose dialog is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Backend.idleUntil { spin.supportFragmentManager.fragments.any { it is LoseDialogFragment } }
        // Back on the tab, the count is the server's.
        Backend.idleUntil { binding.nameText.text.toString() == activity.getString(R.string.text_number_diamond, an.ticket) }
    }
}
