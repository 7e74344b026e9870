/*
 * Opens the lucky-spin screen, lays it out, and presses its spin button through one shared helper.
 * One test checks that a spin's ticket and prize agree across the server store, the dialog shown,
 * the view model, the stored user and the header. A second test, with an account that has no
 * tickets, checks that the refusal message is shown. The main looper is advanced by hand to cover
 * the wheel's animation.
 */
package com.jalbevan.giaibai.view.games

import android.view.View
import app.databinding.FragmentSpinGameBinding
import app.dialog.EventResultDialogFragment
import app.dialog.LoseDialogFragment
import app.storage.UserPrefs
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.EventResultModel
import com.jalbevan.giaibai.view.games.game.spin.SpinGameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpinGameActivityTest {
    @Before
    fun start() = Backend.start()

    /**
     * The wheel's event must have loaded before layout, and the button is checked as visible and
     * sized before it is clicked.
     */
    private fun spin(): SpinGameActivity {
        val activity = Robolectric.buildActivity(SpinGameActivity::class.java).setup().get()
        Backend.idleUntil { activity.viewModel.event.value != null }
        // The wheel and its button show on the laid-out screen.
        val binding = activity.binding as FragmentSpinGameBinding
        activity.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1280)
        }
        assertTrue(binding.wheelView.height > 0 && binding.titleView.isShown && binding.titleView.height > 0)
        binding.titleView.performClick()
        return activity
    }

    @Test
    fun aSpinTakesATicketAndTheWheelStopsOnTheStandInsPrize() {
        Backend.login()
        val an = Backend.server!!.store().users.values.first { it.displayName == "An Nguyễn" }
        val tickets = an.ticket
        val activity = spin()
        // The wheel turns for 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is EventResultDialogFragment || it is LoseDialogFragment } }
        // The prize is read from the user's newest activity record in the store, whichever prize
        // was drawn.
        val won = Backend.server!!.store().activities.last { it.userId == an.id }.name
        // The spin takes a ticket; the "1 Vé" prize gives one back.
        assertEquals(tickets - 1 + (if (won == "Vòng quay: 1 Vé") 1 else 0), an.ticket)
        val dialog = activity.supportFragmentManager.fragments.first { it is EventResultDialogFragment || it is LoseDialogFragment }
        if (dialog is EventResultDialogFragment) {
            // A winning dialog's event name, with the same prefix added, must match the stored
            // activity name.
            assertEquals(won, "Vòng quay: " + (dialog.requireArguments().getSerializable("KEY_EVENT_RESULT") as EventResultModel).name)
        } else assertEquals("Vòng quay: Chúc may mắn lần sau", won)
        assertEquals(false, activity.viewModel.isSpinning.get())
        // The screen, its header and the stored user count what the server counts.
        Backend.idleUntil { activity.viewModel.ticketRemain.get() == an.ticket }
        assertEquals(an.ticket, UserPrefs(activity).userModel()!!.ticketRemain)
        val header = (activity.binding as FragmentSpinGameBinding).diamondText
        Backend.idleUntil { header.text.toString() == activity.getString(R.string.value, an.diamond) }
    }

    @Test
    fun withoutTicketsTheSpinIsRefused() {
        // This account has no tickets.
        Backend.login("google-cuong-003", "cuong-secret")
        val activity = spin()
        Backend.idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        // The arguments of every shown fragment are joined, so the message is found whichever
        // dialog carries it; the joined text also serves as the failure message.
        val shown = activity.supportFragmentManager.fragments.joinToString { it.arguments.toString() }
        assertTrue(shown, shown.contains(activity.getString(R.string.not_enough_ticket)))
    }
}
