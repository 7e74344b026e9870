/*
 * Inflates the redeemable-ticket row layout under Robolectric and binds a ticket model and a
 * points balance through RedeemableTicketBinding. It then checks the bound texts, the card's
 * dimmed alpha, and that all three views get a size once measured at a fixed width. The ticket is
 * set before invalidateAll and executePendingBindings, so the pending bindings run with both
 * values in place.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.RedeemableTicketModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TicketRowBindingTest {
    @Test
    fun ticketRowBindsTextsAndDimsWhenPointsFallShort() {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.item_redeemable_ticket, FrameLayout(context), false)
        val binding = RedeemableTicketBinding(view)
        // Per the assertions below, the 60 reaches diamondLabel and the 3 reaches ticketText.
        // Setting points to 50, which is under 60, is what leaves the card at alpha 0.4.
        binding.ticket = RedeemableTicketModel("t1", "e1", 60, 3)
        binding.invalidateAll()
        binding.setPoints(50)
        binding.executePendingBindings()
        assertEquals("3 vé", binding.ticketText.text.toString())
        assertEquals("60 kim cương", binding.diamondLabel.text.toString())
        assertEquals(0.4f, binding.card.alpha, 0.001f)
        // Laid out in a list's width, the ticket count and its tappable price both show.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 320, view.measuredHeight)
        assertTrue(listOf(binding.ticketText, binding.card, binding.diamondLabel).all { it.width > 0 && it.height > 0 })
    }
}
