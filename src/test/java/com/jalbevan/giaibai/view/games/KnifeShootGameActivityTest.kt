/*
 * Drives the knife-shooting lobby and its UnityActivity with Robolectric against Backend's store.
 * One test covers a real play that spends a ticket and records the Unity score. One covers a
 * practice round that triggers an interstitial. One covers the quest list filled from the scores
 * answer. A round ends with UnityPlayer.endScene, followed by a pause and resume of the lobby
 * controller so the lobby handles the ended round.
 */
package com.jalbevan.giaibai.view.games

import ads.AdViewer
import android.view.View
import app.databinding.KnifeShootGameBinding
import app.dialog.ContentDialogFragment
import app.databinding.TextFieldBaseBinding
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.QuestModel
import com.jalbevan.giaibai.view.games.game.knifeshoot.KnifeShootGameActivity
import com.jalbevan.giaibai.view.games.unity.UnityActivity
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class KnifeShootGameActivityTest {
    @Before
    fun start() = Backend.start()

    /**
     * A real play: confirm the ticket spend, start UnityActivity, end the scene with 14 points,
     * and check the stored play and both score counters.
     */
    @Test
    fun aRealPlaySpendsATicketAndTheUnityScoreIsFinished() {
        Backend.login()
        val lobby = Robolectric.buildActivity(KnifeShootGameActivity::class.java).setup()
        val activity = lobby.get()
        Backend.idleUntil { activity.gameItemAdapter.items.isNotEmpty() }
        val store = Backend.server!!.store()
        val an = store.users.values.first { it.displayName == "An Nguyễn" }
        val tickets = an.ticket
        (activity.binding as KnifeShootGameBinding).titleView.performClick()
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is ContentDialogFragment } }
        val confirm = activity.supportFragmentManager.fragments.first { it is ContentDialogFragment } as ContentDialogFragment
        (confirm.binding as TextFieldBaseBinding).labelView.performClick()
        // startModel appears after the server accepts the start, and the ticket count is compared
        // only after that.
        Backend.idleUntil { activity.viewModel.startModel != null }
        assertEquals(tickets - 1, an.ticket)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UnityActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(UnityActivity::class.java, started).setup()
        // The last message sent to the Unity player carries the scene name as its third element.
        assertTrue(UnityPlayer.sentMessages.last()[2].contains("KnifeShootMain"))
        UnityPlayer.endScene(14)
        // The pause and resume cycle is what lets the lobby pick up the ended scene and report its
        // score.
        lobby.pause().resume()
        // Game id "6" is the knife game in the seeded store.
        Backend.idleUntil { store.plays.any { it.userId == an.id && it.gameId == "6" && it.score == 14 } }
        Backend.idleUntil { activity.viewModel.todayScore.get() == 14 }
        assertEquals(14, activity.viewModel.todayScore.get())
        assertEquals(14, activity.viewModel.allTimeScore.get())
        // The round's start is spent: tapping the knife again starts no play on it.
        activity.onGameItemClick(activity.gameItemAdapter.items.first() as GameItemModel)
        // Null means no new activity was started, since the UnityActivity intent was already taken
        // off the queue above.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPracticeRoundIsFollowedByAnInterstitial() {
        Backend.login()
        // The ad counter is a shared static, so it is reset to make the count below belong to this
        // test alone.
        AdViewer.shown = 0
        val lobby = Robolectric.buildActivity(KnifeShootGameActivity::class.java).setup()
        val activity = lobby.get()
        Backend.idleUntil { activity.gameItemAdapter.selectedItem is GameItemModel }
        // The practice button shows on the laid-out lobby.
        val practice = (activity.binding as KnifeShootGameBinding).rankText
        activity.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1280)
        }
        // Only a laid-out view has a height, so the measure and layout above are needed for this
        // check.
        assertTrue(practice.isShown && practice.height > 0)
        practice.performClick()
        val started = shadowOf(activity).nextStartedActivity
        Robolectric.buildActivity(UnityActivity::class.java, started).setup()
        UnityPlayer.endScene(9)
        lobby.pause().resume()
        // Exactly one interstitial follows the practice round that scored 9.
        Backend.idleUntil { AdViewer.shown == 1 }
    }

    @Test
    fun theScoresAnswerFillsTheQuestList() {
        // This account's scores are 18 in total, and only the 20-point quest is left in its list.
        Backend.login("fb-binh-002", "binh-secret", "Facebook")
        val activity = Robolectric.buildActivity(KnifeShootGameActivity::class.java).setup().get()
        Backend.idleUntil { activity.questAdapter.items.isNotEmpty() }
        assertEquals(18, activity.viewModel.allTimeScore.get())
        assertEquals("knife-20", (activity.questAdapter.items.single() as QuestModel).id)
    }
}
