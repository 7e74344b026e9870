package com.jalbevan.giaibai.view.games

import android.app.Activity
import android.content.Intent
import app.databinding.FlappyGameBinding
import app.databinding.TextFieldBaseBinding
import app.dialog.ContentDialogFragment
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity
import com.jalbevan.giaibai.view.games.game.flappy.play.PlayFlappyGameActivity
import org.junit.Assert.assertEquals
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

    @Test
    fun anOfficialPlaySpendsATicketAndItsScoreIsFinished() {
        Backend.login()
        val activity = Robolectric.buildActivity(FlappyGameActivity::class.java).setup().get()
        Backend.idleUntil { activity.gameItemAdapter.selectedItem != null }
        val store = Backend.server!!.store()
        val an = store.users.values.first { it.displayName == "An Nguyễn" }
        val tickets = an.ticket
        (activity.binding as FlappyGameBinding).titleView.performClick()
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is ContentDialogFragment } }
        val confirm = activity.supportFragmentManager.fragments.first { it is ContentDialogFragment } as ContentDialogFragment
        (confirm.binding as TextFieldBaseBinding).labelView.performClick()
        var play: Intent? = null
        Backend.idleUntil { shadowOf(activity).peekNextStartedActivityForResult()?.also { play = it.intent } != null }
        assertEquals(PlayFlappyGameActivity::class.java.name, play!!.component!!.className)
        assertEquals(tickets - 1, an.ticket)

        shadowOf(activity).receiveResult(play, Activity.RESULT_OK, Intent().putExtra("score", 9))
        Backend.idleUntil { store.plays.any { it.userId == an.id && it.gameId == "2" && it.score == 9 } }
        assertEquals(9, store.plays.last { it.userId == an.id }.score)
    }
}
