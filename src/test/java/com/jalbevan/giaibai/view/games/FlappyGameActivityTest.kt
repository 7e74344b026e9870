/*
 * Drives the flappy-bird lobby through the app's own screens and checks the records in Backend's
 * server store after each step. The three tests cover a ticketed play whose score travels back to
 * the lobby, a quest claimed for diamonds followed by a bird bought with them, and tickets
 * redeemed on the diamonds screen showing up in the lobby. Each test logs in, builds activities
 * with Robolectric, then clicks views or calls adapter listeners. Every check that depends on
 * asynchronous work is guarded by a Backend.idleUntil condition, so it runs only once the previous
 * click has taken effect.
 */
package com.jalbevan.giaibai.view.games

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MyDiamondBinding
import app.databinding.HomeFragmentBinding2
import app.databinding.QuestItemBinding
import app.diamond.TicketFragment
import app.main.MainTab
import app.storage.UserPrefs
import com.jalbevan.giaibai.view.MainActivity
import org.robolectric.RuntimeEnvironment
import app.databinding.FlappyGameBinding
import app.ticket.QuestViewHolder
import app.databinding.TextFieldBaseBinding
import app.dialog.ContentDialogFragment
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity
import com.jalbevan.giaibai.view.user.diamond.MyDiamondActivity
import com.jalbevan.giaibai.view.games.game.flappy.play.PlayFlappyGameActivity
import com.badlogic.gdx.Gdx
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.QuestModel
import game.actors.PipeLevel
import game.screens.GameScreen
import game.ui.Positions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class FlappyGameActivityTest {
    @Before
    fun start() = Backend.start()

    /**
     * The whole round trip of a ticketed play: the lobby spends a ticket and starts the game for a
     * result, an autopilot plays the round to exactly 2 points, and the result intent is handed
     * back so the lobby records the play.
     */
    @Test
    fun anOfficialPlaySpendsATicketAndItsScoreIsFinished() {
        Backend.login()
        val activity = Robolectric.buildActivity(FlappyGameActivity::class.java).setup().get()
        // The play button is only clicked once the adapter has a selected bird, so the start
        // request carries one.
        Backend.idleUntil { activity.gameItemAdapter.selectedItem != null }
        val store = Backend.server!!.store()
        val an = store.users.values.first { it.displayName == "An Nguyễn" }
        // The count is read before the play; the stored user object is read again later, so the
        // same field shows the spend.
        val tickets = an.ticket
        (activity.binding as FlappyGameBinding).titleView.performClick()
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is ContentDialogFragment } }
        // The confirmation is found by type because it is shown without a fixed tag here;
        // labelView is the button that accepts it.
        val confirm = activity.supportFragmentManager.fragments.first { it is ContentDialogFragment } as ContentDialogFragment
        (confirm.binding as TextFieldBaseBinding).labelView.performClick()
        var play: Intent? = null
        // The `also` keeps the started intent so it can be used after the loop; peek leaves it
        // queued so that receiveResult can later match it.
        Backend.idleUntil { shadowOf(activity).peekNextStartedActivityForResult()?.also { play = it.intent } != null }
        assertEquals(PlayFlappyGameActivity::class.java.name, play!!.component!!.className)
        // The ticket is already gone when the game screen is asked for, before any round is
        // played.
        assertEquals(tickets - 1, an.ticket)

        // The round is played by the game's own rules: a pilot taps the bird through two gaps
        // (pipes from game_flappy_config), then lets it fall into the third pipe or the ground.
        val round = Robolectric.buildActivity(PlayFlappyGameActivity::class.java, play).setup()
        val game = round.get()
        // The libGDX game may show other screens first, so the autopilot waits for GameScreen
        // itself.
        Backend.idleUntil { game.game.screen is GameScreen }
        val screen = game.game.screen as GameScreen
        // The runnable reposts itself after every pass, so it runs once per pass of the Gdx app
        // queue until the screen reports finished.
        Gdx.app.postRunnable(object : Runnable {
            override fun run() {
                if (screen.finished) return
                val birdY = Positions.toPixels(screen.bird.body.position).y
                // The next pipe is the closest one whose right edge, x + pipeWidth, is still right
                // of the bird; minBy throws if no pipe is left ahead.
                val next = screen.level.pipes.filter { it.x + PipeLevel.pipeWidth > Positions.birdPosition.x }.minBy { it.x }
                // A tap always starts a level that is not running. After that it taps only while
                // the score is under 2 and the bird is below groundHeight + topHeight + 14. For
                // example, with a ground of 100 and a topHeight of 200, it taps whenever the bird
                // is under 314 px. From score 2 on it stops tapping, so the bird falls.
                if (!screen.level.running || screen.scoreDisplay.value < 2 && birdY < PipeLevel.groundHeight + next.topHeight + 14) {
                    screen.tap()
                }
                Gdx.app.postRunnable(this)
            }
        })
        Backend.idleUntil { screen.finished }
        // Exactly 2, because the autopilot stops tapping once the display shows 2.
        assertEquals(2, screen.state.score)
        // Backing out of the finished round is what sets the result intent that carries the score.
        game.onBackPressed()
        val result = shadowOf(game).resultIntent
        assertEquals(2, result.getIntExtra("score", -1))
        round.destroy()

        // The lobby receives the round's own result code and intent, as if the game activity had
        // returned them.
        shadowOf(activity).receiveResult(play, shadowOf(game).resultCode, result)
        // The game with id "2" is the flappy game in the seeded store; the play must be stored
        // with the score from the result.
        Backend.idleUntil { store.plays.any { it.userId == an.id && it.gameId == "2" && it.score == 2 } }
        assertEquals(2, store.plays.last { it.userId == an.id }.score)
    }

    /**
     * Opening the lobby from the main screen's game tab, reaching the 10-point quest, claiming its
     * diamonds, then buying the blue bird with them.
     */
    @Test
    fun aReachedQuestIsClaimedFromTheGameTabAndABirdIsBoughtWithDiamonds() {
        Backend.login("fb-binh-002", "binh-secret", "Facebook")
        // Opened from the game tab.
        UserPrefs(RuntimeEnvironment.getApplication()).run {
            // A class id and the last bottom tab are stored before MainActivity starts, so it
            // opens straight on the game tab; commit writes synchronously for that reason.
            setSolverClassId(6)
            prefs.edit().putString("cache_tag_menu_bottom", MainTab.GAME.tag).commit()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ((main.supportFragmentManager.findFragmentByTag(MainTab.GAME.tag) as TicketFragment).binding as HomeFragmentBinding2).flappyGameLayout.performClick()
        // The lobby is built from the intent the tab's click actually started, so any extras the
        // tab puts on it are included.
        val activity = Robolectric.buildActivity(FlappyGameActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Two quests and three birds must have loaded before any quest row is looked up.
        Backend.idleUntil { activity.questAdapter.items.size == 2 && activity.gameItemAdapter.items.size == 3 }
        val binh = Backend.server!!.store().users.values.first { it.displayName == "Cô Bình" }
        // Today's 25 points reach the 10-point quest: its row's title claims its 2 diamonds.
        activity.window.decorView.run {
            // Without a measure and layout pass the RecyclerView binds no rows, and
            // findViewHolderForAdapterPosition returns null.
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1280)
        }
        val quests = (activity.binding as FlappyGameBinding).secondListView
        val reached = activity.questAdapter.items.indexOfFirst { (it as QuestModel).id == "flappy-10" }
        (quests.findViewHolderForAdapterPosition(reached) as QuestViewHolder).binding.titleView.performClick()
        // A balance of 202 means the 2-diamond prize was credited to a balance of 200.
        Backend.idleUntil { binh.diamond == 202 }
        // The prize is told, the quest leaves the list and the header counts it.
        val header = (activity.binding as FlappyGameBinding).tvBirdName
        Backend.idleUntil { activity.supportFragmentManager.findFragmentByTag("SucceedDialog") != null }
        // The claimed quest is removed from the adapter, leaving only the 30-point one.
        assertEquals(listOf("flappy-30"), activity.questAdapter.items.map { (it as QuestModel).id })
        // The spinner is gone, and the row that stays shows the quest left.
        assertFalse(activity.progressHud!!.a!!.isShowing)
        // Both the row count and the text of the first child are read from the laid-out list, not
        // from the adapter, so the visible row is checked.
        Backend.idleUntil { quests.childCount == 1 && DataBindingUtil.getBinding<QuestItemBinding>(quests.getChildAt(0))!!.descriptionView.text.toString() == "Đạt 30 điểm trong ngày" }
        Backend.idleUntil { header.text.toString() == activity.getString(R.string.format_count, 202) }

        val blue = activity.gameItemAdapter.items.indexOfFirst { (it as GameItemModel).id == "bird-blue" }
        // The adapter's listener is called directly with the blue bird's model instead of clicking
        // its row.
        activity.gameItemAdapter.listener.onItemClick(activity.gameItemAdapter.items[blue])
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is ContentDialogFragment } }
        val confirm = activity.supportFragmentManager.fragments.first { it is ContentDialogFragment } as ContentDialogFragment
        (confirm.binding as TextFieldBaseBinding).labelView.performClick()
        // Selection moves to the blue bird only after the confirmed purchase succeeds.
        Backend.idleUntil { activity.gameItemAdapter.selectedItem == activity.gameItemAdapter.items[blue] }
        // 202 diamonds minus the bird's 20 leaves 182.
        assertEquals(182, binh.diamond)
        // The user's item map counts one blue bird.
        assertEquals(1, binh.items["bird-blue"])
        // The lobby shows what the price left.
        Backend.idleUntil { header.text.toString() == activity.getString(R.string.format_count, 182) }
    }

    /**
     * Tickets bought with diamonds on the diamonds screen must show up in the lobby's ticket text.
     */
    @Test
    fun ticketsRedeemedOnTheDiamondsScreenShowInTheLobby() {
        Backend.login()
        val activity = Robolectric.buildActivity(FlappyGameActivity::class.java).setup().get()
        val lobby = activity.binding as FlappyGameBinding
        val an = Backend.server!!.store().users.values.first { it.displayName == "An Nguyễn" }
        // The lambda reads an.ticket each time it runs, so this same condition later tracks the
        // updated count.
        Backend.idleUntil { lobby.tvBestScore.text.toString() == activity.getString(2131951847, an.ticket) }
        // The diamond counter opens the diamonds screen, where diamonds become tickets.
        lobby.container.performClick()
        val diamonds = Robolectric.buildActivity(MyDiamondActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The diamonds screen's binding is reached through the first child of the content view;
        // packageRow3 opens the redeem list.
        DataBindingUtil.getBinding<MyDiamondBinding>(diamonds.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.packageRow3.performClick()
        // Idling runs the pending fragment transaction so the RedeemFragment exists for the lookup
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        val redeem = diamonds.supportFragmentManager.fragments.filterIsInstance<app.redeem.RedeemFragment>().single()
        Backend.idleUntil { redeem.adapter.items.isNotEmpty() && redeem.binding.imageList.childCount > 0 }
        // The first redeem option is picked; its confirmation dialog accepts through labelView.
        redeem.binding.imageList.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        diamonds.supportFragmentManager.fragments.filterIsInstance<ContentDialogFragment>().single().binding!!.labelView.performClick()
        Backend.idleUntil { diamonds.supportFragmentManager.findFragmentByTag("SucceedDialog") != null }
        // Back in the lobby, the count is the stored user's new one.
        Backend.idleUntil { lobby.tvBestScore.text.toString() == activity.getString(2131951847, an.ticket) }
    }
}
