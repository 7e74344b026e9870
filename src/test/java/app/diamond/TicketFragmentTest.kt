package app.diamond

import app.databinding.HomeFragmentBinding2
import app.main.MainTab
import app.storage.UserPrefs
import com.jalbevan.giaibai.view.MainActivity
import com.jalbevan.giaibai.view.games.game.spin.SpinGameActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class TicketFragmentTest {
    @Before
    fun start() = Backend.start()

    @Test
    fun showsTheEventTitlesAndTheUsersTicketsAndOpensTheWheel() {
        Backend.login()
        UserPrefs(RuntimeEnvironment.getApplication()).run {
            setSolverClassId(6)
            prefs.edit().putString("cache_tag_menu_bottom", MainTab.GAME.tag).commit()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val game = activity.supportFragmentManager.findFragmentByTag(MainTab.GAME.tag) as TicketFragment
        val binding = game.binding as HomeFragmentBinding2
        Backend.idleUntil { binding.titleText.text.isNotEmpty() && game.viewModel.isLogin.get() == true }
        assertEquals("Cô Bình vừa nhận được 20 Kim cương", binding.titleText.text.toString())
        val tickets = Backend.server!!.store().users.values.first { it.displayName == "An Nguyễn" }.ticket
        val shown = activity.getString(com.jalbevan.giaibai.R.string.text_number_diamond, tickets)
        Backend.idleUntil { binding.nameText.text.toString() == shown }
        assertEquals(shown, binding.nameText.text.toString())
        binding.spinGameLayout.performClick()
        assertEquals(SpinGameActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
