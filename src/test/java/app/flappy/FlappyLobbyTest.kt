package app.flappy

import androidx.databinding.DataBindingUtil
import app.databinding.FlappyGameBinding
import app.databinding.HomeFragmentBinding2
import app.databinding.QuestItemBinding
import app.diamond.TicketFragment
import app.main.MainTab
import app.storage.UserPrefs
import com.jalbevan.giaibai.view.MainActivity
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import java.time.LocalDateTime
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class FlappyLobbyTest {
    @Before
    fun start() {
        Backend.start()
        Backend.login()
        UserPrefs(RuntimeEnvironment.getApplication()).run {
            setSolverClassId(6)
            prefs.edit().putString("cache_tag_menu_bottom", MainTab.GAME.tag).commit()
        }
    }

    @Test
    fun aClaimedQuestHidesTheSpinnerAndTheRemainingRowShowsItsOwnQuest() {
        // An's best Flappy score of yesterday (12) was played today: the 10-point quest can be claimed.
        Backend.server!!.store().plays.first { it.userId == 1 && it.gameId == "2" }.finished = LocalDateTime.now(ZoneOffset.UTC)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val game = main.supportFragmentManager.findFragmentByTag(MainTab.GAME.tag) as TicketFragment
        (game.binding as HomeFragmentBinding2).flappyGameLayout.performClick()
        val lobby = Robolectric.buildActivity(FlappyGameActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val binding = lobby.binding as FlappyGameBinding
        val quests = binding.secondListView
        fun rowTexts() = (0 until quests.childCount).map { DataBindingUtil.getBinding<QuestItemBinding>(quests.getChildAt(it))!!.descriptionView.text.toString() }
        Backend.idleUntil { quests.childCount == 2 && binding.tvBirdName.lineCount > 0 }
        // The header's diamond count is laid out whole, on one line.
        assertEquals(1, binding.tvBirdName.lineCount)
        DataBindingUtil.getBinding<QuestItemBinding>(quests.getChildAt(0))!!.titleView.performClick()
        // The row that stays shows the quest left, and the spinner is gone.
        Backend.idleUntil { rowTexts() == listOf("Đạt 30 điểm trong ngày") }
        assertFalse(lobby.progressHud!!.a!!.isShowing)
    }
}
