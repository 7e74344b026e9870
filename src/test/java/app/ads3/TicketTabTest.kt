/*
 * Robolectric tests of the ticket tab against the test backend. Each test starts the backend,
 * signs in user 1 and opens MainActivity on the ticket tab, so the TicketFragment is found by its
 * tag. The tests drive the tab through its header buttons, its method list and the dialogs these
 * open. They then check both the screen and the stored user, whose balance starts at 30 diamonds
 * and 3 tickets.
 */
package app.ads3

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import app.databinding.CodeItemBinding
import app.databinding.FragmentUserHomeBinding
import app.databinding.GiftCodeFragmentBinding
import app.databinding.SearchInputBinding
import app.dialog.ContentDialogFragment
import app.dialog.InfoDialogFragment
import app.dialog.SucceedDialog
import app.giftcode.ui.GiftCodeFragment
import app.invite.InviteFragment
import app.main.MainTab
import app.storage.UserPrefs
import app.support.FeatureFlags
import app.ticket.TicketMethodViewHolder
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.jalbevan.giaibai.model.TicketMethodEnum
import com.jalbevan.giaibai.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import promocode.PromoCodeDialog
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class TicketTabTest {
    private lateinit var activity: MainActivity
    private lateinit var tab: TicketFragment
    /**
     * The backend's stored user 1, read anew on each access; getValue throws if the store has no
     * such user.
     */
    private val user get() = Backend.server!!.store().users.getValue(1)

    @Before
    fun start() {
        Backend.start()
        Backend.login()
        val prefs = UserPrefs(RuntimeEnvironment.getApplication())
        prefs.setSolverClassId(6)
        // The cached bottom-menu tag is set before the activity is built, so the ticket tab is the
        // one created and the lookup below finds a TicketFragment.
        prefs.prefs.edit().putString("cache_tag_menu_bottom", MainTab.TICKET.tag).apply()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tab = activity.supportFragmentManager.findFragmentByTag(MainTab.TICKET.tag) as TicketFragment
    }

    /**
     * Runs the main looper's pending work, then returns the one attached fragment of type T;
     * single throws when there are none or several.
     */
    private inline fun <reified T> shown(): T {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * Each SucceedDialog now attached, in fragment-manager order, so the size counts the successes
     * shown so far.
     */
    private fun succeedTexts(): List<String> =
        activity.supportFragmentManager.fragments.filterIsInstance<SucceedDialog>().map { it.binding.text.toString() }

    /**
     * The tab's binding as the header layout's generated class; this cast, and the ones in the
     * tests, fail if the tab inflates another layout.
     */
    private val header get() = tab.binding as FragmentUserHomeBinding

    /** Taps the earning row's button as the tab's list binds it. */
    private fun tapRow(method: TicketMethodEnum) {
        val adapter = tab.ticketMethodAdapter
        // The row holder is created and bound at the method's index by hand rather than taken from
        // the RecyclerView, so the tap works whether or not the list has laid that row out.
        val row = adapter.createViewHolder(tab.binding.list, 0) as TicketMethodViewHolder
        adapter.bindViewHolder(row, adapter.items.indexOfFirst { it.method == method })
        row.binding.actionButton.performClick()
        // Idling lets the work the click posts run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun signingInFromTheTabShowsTheStoredBalance() {
        (RuntimeEnvironment.getApplication() as BaseApplication).logout()
        // Idling lets the signed-out state reach the header before its sign-in button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        header.binding2.performClick()
        // The header tap is expected to start LoginActivity, and the login screen is built from
        // that started intent.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        (login.findViewById<android.view.View>(com.jalbevan.giaibai.R.id.eventAnimation)!!.parent as android.view.View).performClick()
        // The Google sign-in result comes back as RESULT_OK with idToken and email extras, as the
        // login screen's launched activity would return them.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            Intent().putExtra("idToken", "google-an-001").putExtra("email", "an-secret"))
        // The login screen finishes first, then the header reloads the stored balance: 30 diamonds
        // and 3 tickets.
        Backend.idleUntil { login.isFinishing }
        Backend.idleUntil { header.mboundView3.text.toString() == "30" }
        assertEquals("3", header.mboundView8.text.toString())
    }

    @Test
    fun aWatchedAdGrantsTheTicketClosesTheSpinnerAndStartsTheWait() {
        // The list, then the server's waits for it (which would overwrite the row's cool-down).
        Backend.idleUntil { tab.ticketMethodAdapter.items.isNotEmpty() && tab.viewModel.ticketMethodUpdates.value != null }
        // AdViewer.watches is shared static state that makes shown ads count as watched; the
        // finally resets it so the next test sees skipped ads again.
        ads.AdViewer.watches = true
        try {
            tapRow(TicketMethodEnum.VIEW_ADS)
            Backend.idleUntil { succeedTexts().isNotEmpty() }
        } finally {
            ads.AdViewer.watches = false
        }
        // Exactly one success dialog is shown, and the activity's progress HUD is no longer
        // showing once the grant has arrived.
        assertTrue(succeedTexts().single().startsWith("Chúc Mừng!"))
        assertFalse(activity.progressHud!!.a!!.isShowing)
        // A second tap at once waits for the row's cool-down instead of asking the server.
        tapRow(TicketMethodEnum.VIEW_ADS)
        // The second tap finds the row in its cool-down and shows the wait message instead of
        // asking the server.
        assertTrue(shown<InfoDialogFragment>().requireArguments().getString("KEY_INFO")!!.startsWith("Bạn có thể nhận vé sau"))
        // The stored user still has one claim time under that key, so no second grant was
        // requested.
        assertEquals(1, user.ticketTimes.getValue("1").size)
    }

    @Test
    fun showsTheTicketsAndTheWaysToEarnThem() {
        // The adapter holds three methods, with values 1, 2 and 3.
        Backend.idleUntil { tab.ticketMethodAdapter.items.isNotEmpty() }
        assertEquals(listOf(1, 2, 3), tab.ticketMethodAdapter.items.map { it.value })
        assertEquals(3, tab.viewModel.diamond.get())
        // One number format serves the diamond count and the ticket count.
        assertEquals("30", (tab.binding as FragmentUserHomeBinding).mboundView3.text.toString())
        assertEquals("3", (tab.binding as FragmentUserHomeBinding).mboundView8.text.toString())
        // The header's buttons are laid out to be seen and tapped.
        val buttons = header.run { listOf(binding2, container, icon, titleText, mboundView12, binding13, mboundView14, mboundView15, mboundView17) }
        // filter keeps the list's order, so when the equality fails its message names each button
        // that is hidden or has zero height.
        assertEquals(buttons, buttons.filter { it.isShown && it.height > 0 })
        // The running event's text from the remote config shows under the header.
        assertEquals(FeatureFlags.getInstance().getString("text_running_event"), header.emptyText.text.toString())
        // Pull to refresh loads the methods again, and the user's tickets as the server now has them.
        tab.ticketMethodAdapter.items.clear()
        // The adapter is cleared and the stored ticket count changed to 7 first, so the wait below
        // passes only once the refresh has loaded the list and the user from the server again.
        user.ticket = 7
        (tab.binding as FragmentUserHomeBinding).onRefresh()
        Backend.idleUntil { tab.ticketMethodAdapter.items.isNotEmpty() && header.mboundView8.text.toString() == "7" }
        // The refresh replaces the list rather than appending to it: there are still three
        // methods.
        assertEquals(3, tab.ticketMethodAdapter.items.size)
    }

    @Test
    fun aMethodInItsCoolDownShowsTheWaitAndReviewAsksFirst() {
        // A claim time of now, in UTC, puts the ads method in its cool-down; the methods are then
        // fetched straight from the repository so that timeRemain reflects it.
        user.ticketTimes["1"] = mutableListOf(java.time.LocalDateTime.now(java.time.ZoneOffset.UTC))
        val methods = Backend.await(tab.viewModel.repository.value.fetchActiveEvents())
        val viewAds = methods.first { it.method == TicketMethodEnum.VIEW_ADS }
        // The click goes through the adapter listener directly, with no bound row.
        tab.adapterListener.onItemClick(viewAds)
        assertEquals("Bạn có thể nhận vé sau ${viewAds.timeRemain}.", shown<InfoDialogFragment>().requireArguments().getString("KEY_INFO"))
        // A tap during the cool-down records no new claim.
        assertEquals(1, user.ticketTimes.getValue("1").size)
        // The review method asks for confirmation in a ContentDialogFragment before anything is
        // granted.
        tab.adapterListener.onItemClick(methods.first { it.method == TicketMethodEnum.REVIEW_APP })
        assertEquals("Đánh giá ứng dụng để nhận vé?", shown<ContentDialogFragment>().requireArguments().getSerializable("KEY_CONTENT"))
    }

    @Test
    fun aGiftCodeWorksOnceAndIsRefusedTheSecondTime() {
        // This header button opens the gift code dialog.
        header.binding13.performClick()
        val dialog = shown<GiftCodeFragment>()
        val binding = dialog.binding as GiftCodeFragmentBinding
        // The adapter's three items must load before the list can lay out rows to tap.
        Backend.idleUntil { dialog.adapter.items.size == 3 }
        // The dialog's list lays its rows out on screen; a tapped row opens its page.
        Backend.idleUntil { binding.itemList.childCount > 0 }
        binding.itemList.getChildAt(0).performClick()
        // The first row opens its page through a started intent with that URL as its data.
        assertEquals("https://www.facebook.com/", shadowOf(activity).nextStartedActivity.dataString)
        // The balance line shows the stored user's diamonds, and the code's once it is taken.
        assertEquals("30", binding.diamondText.text.toString())
        // The same code is entered twice. The first round moves the balance from 30 to 40
        // diamonds; the second round adds one more dialog while the balance stays at 40, so the
        // repeat is refused and nothing more is granted.
        for (round in 1..2) {
            binding.editTextSearch.setText("chaomung")
            binding.subTitleText.performClick()
            Backend.idleUntil { succeedTexts().size == round && binding.diamondText.text.toString() == "40" }
        }
        // The stored user keeps one grant: 30 + 10 = 40 diamonds, and tickets from 3 to 5.
        assertEquals(listOf("<p>Bạn đã nhận được quà từ mã CHAOMUNG</p>", "<p>Bạn đã dùng mã quà tặng này</p>"), succeedTexts())
        assertEquals(40, user.diamond)
        assertEquals(5, user.ticket)
    }

    @Test
    fun anInviteCodeIsCheckedByTheStandIn() {
        (tab.binding as FragmentUserHomeBinding).titleText.performClick()
        // The header's title text opens the promo code dialog.
        val dialog = shown<PromoCodeDialog>()
        val input = androidx.databinding.DataBindingUtil.getBinding<SearchInputBinding>(dialog.requireView())!!.inputField
        input.setText("BINH2024")
        // The code is set in both the field and the view model's observable, then the Done action
        // on the field submits it.
        dialog.viewModel.promoCode.set("BINH2024")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Once redeemed, the stored user records 2 as invitedBy, and diamonds rise from 30 to 35.
        Backend.idleUntil { dialog.viewModel.redeemed.value != null }
        assertEquals(2, user.invitedBy)
        assertEquals(35, user.diamond)
    }

    @Test
    fun theInviteTextCarriesTheUsersCode() {
        (tab.binding as FragmentUserHomeBinding).mboundView14.performClick()
        // The invite dialog loads the user's code from the backend, so the wait must pass before
        // the code's view is read.
        val dialog = shown<InviteFragment>()
        Backend.idleUntil { dialog.viewModel.code.get() == "AN2024" }
        val binding = androidx.databinding.DataBindingUtil.getBinding<CodeItemBinding>(dialog.requireView())!!
        // The remote config's invite text shows above the code.
        assertEquals(FeatureFlags.getInstance().getString("text_invite_friend"), binding.name.text.toString())
        // Share starts a chooser, and the send intent it wraps carries the code in its text.
        binding.buttonShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION") val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("AN2024"))
    }
}
