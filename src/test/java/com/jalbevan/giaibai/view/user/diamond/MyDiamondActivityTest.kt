/*
 * Tests the diamond hub MyDiamondActivity and the dialogs its rows open, reading results straight
 * from the server's store. Before each test the server restarts, account 1 is given 300 diamonds
 * and 10 VIP days, and then it signs in, so the activity loads with those numbers. open clicks a
 * row and returns the one dialog of the wanted type, and tapFirst waits for a dialog's list to lay
 * out rows and clicks the first. redeemFirst adds the confirm tap, and succeeded waits for the
 * success dialog. Each redeem test then checks the changed counts on the stored user.
 */
package com.jalbevan.giaibai.view.user.diamond

import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MyDiamondBinding
import app.dialog.ContentDialogFragment
import app.dialog.ErrorDialogFragment
import app.dialog.InfoDialogFragment
import app.dialog.RedeemSucceedDialog
import app.dialog.SucceedDialog
import app.rx.functions.ShopFragment
import app.storage.UserPrefs
import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity
import dialog.RedeemConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Store
import testing.Backend
import ui.redeem.RedeemableProductsFragment

@RunWith(RobolectricTestRunner::class)
class MyDiamondActivityTest {
    /**
     * The server's own record for account 1: tests write it to set balances and read it to check
     * redeems.
     */
    private lateinit var user: Store.User
    private lateinit var activity: MyDiamondActivity
    private lateinit var hub: MyDiamondBinding

    @Before
    fun start() {
        Backend.start()
        user = Backend.server!!.store().users.getValue(1)
        // Set before login, so the user the app stores on signing in carries 300 diamonds and 10
        // days.
        user.diamond = 300
        user.vipRemainingDays = 10
        Backend.login()
        activity = Robolectric.buildActivity(MyDiamondActivity::class.java).setup().get()
        // The content view's first child is the root of the activity's layout; getBinding returns
        // the binding already attached to it instead of inflating a new one.
        hub = DataBindingUtil.getBinding<MyDiamondBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        // Lets the first load post its results before any test reads the hub.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reified so the filter can match the dialog class; single fails the test if the click opened
     * none or more than one.
     */
    private inline fun <reified T : DialogFragment> open(row: android.view.View): T {
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** Taps the first row of the dialog's list as the list lays it out on screen. */
    private fun tapFirst(list: RecyclerView, ready: () -> Boolean) {
        // Waits for the caller's check and for the RecyclerView to have at least one child, which
        // it gets only once laid out.
        Backend.idleUntil { ready() && list.childCount > 0 }
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the first row, then the confirm dialog's OK. */
    private fun redeemFirst(list: RecyclerView, ready: () -> Boolean) {
        tapFirst(list, ready)
        val fragments = activity.supportFragmentManager.fragments
        // One kind of flow confirms through a ContentDialogFragment's label view, another through
        // a RedeemConfirmDialog whose whole view is the confirm; the first is used when present,
        // and single fails if neither is.
        fragments.filterIsInstance<ContentDialogFragment>().singleOrNull()?.binding?.labelView?.performClick()
            ?: fragments.filterIsInstance<RedeemConfirmDialog>().single().requireView().performClick()
    }

    /**
     * Defaults to SucceedDialog; the card redeem passes RedeemSucceedDialog.
     */
    private fun succeeded(type: Class<out DialogFragment> = SucceedDialog::class.java) =
        Backend.idleUntil { activity.supportFragmentManager.fragments.any(type::isInstance) }

    @Test
    fun hubShowsTheBalanceAndOpensItsDialogs() {
        // The balance text comes from the 300 written in start.
        assertEquals("300 kim cương", hub.mboundView1.text.toString())
        // Its seven entries are laid out to be seen and tapped.
        val rows = listOf(hub.mboundView2, hub.packageRow1, hub.packageRow2, hub.packageRow3, hub.packageRow4, hub.packageRow5, hub.packageRow6)
        // Comparing the lists means every row must be shown with a height; a failure prints which
        // ones are left over.
        assertEquals(rows, rows.filter { it.isShown && it.height > 0 })
        // Each dialog is dismissed before the next row is clicked, so open's single lookup finds
        // only the new one.
        open<ShopFragment>(hub.mboundView2).dismissAllowingStateLoss()
        open<InfoDialogFragment>(hub.packageRow5).dismissAllowingStateLoss()
        hub.packageRow6.performClick()
        assertEquals(ActivityHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun shopListsTheStandInsPackages() {
        val shop = open<ShopFragment>(hub.mboundView2)
        Backend.idleUntil { shop.adapter.items.isNotEmpty() }
        // The shop must list exactly these three product ids from the server, in this order.
        assertEquals(listOf("diamond_50", "diamond_120", "vip_30"), shop.adapter.items.map { it.productId })
    }

    @Test
    fun anUnpaidPurchaseGrantsNothingAndAPaidOneReachesThePurchaseCheck() {
        val shop = open<ShopFragment>(hub.mboundView2)
        // Both the products and two SKU details must be loaded before the row's click can start a
        // purchase.
        Backend.idleUntil { shop.adapter.items.isNotEmpty() && shop.adapter.skuDetails.size == 2 }
        // A view holder for position 0 is created and bound by hand, so the click reaches the
        // first product's handler without laying out the list.
        val row = shop.adapter.createViewHolder(android.widget.FrameLayout(activity), 0).also { shop.adapter.bindViewHolder(it, 0) }
        row.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val orders = Backend.server!!.store().orders
        // With the billing client not yet paid, the first click sends no order.
        assertEquals(0, orders.size)
        shop.billingClient!!.paid = true
        row.itemView.performClick()
        Backend.idleUntil { orders.isNotEmpty() }
        // The paid purchase arrives as one diamond_50 order stored with status Unpaid, and the
        // balance stays at 300.
        assertEquals(listOf("diamond_50" to "Unpaid"), orders.map { it.productId to it.status })
        assertEquals(300, user.diamond)
        // The server's refusal shows in its own words and the spinner closes.
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is ErrorDialogFragment } }
        val refusal = activity.supportFragmentManager.fragments.filterIsInstance<ErrorDialogFragment>().single()
        // The error dialog carries the server's refusal under KEY_ERROR, and the progress HUD's
        // dialog must have been hidden.
        assertEquals("Giao dịch chưa được thanh toán", refusal.requireArguments().getString("KEY_ERROR"))
        assertEquals(false, activity.progressHud!!.a!!.isShowing)
    }

    @Test
    fun aCardIsRedeemedForTheStandInsPrice() {
        val dialog = open<RedeemableProductsFragment>(hub.packageRow1)
        // The card list is the RecyclerView with id tvHis inside the dialog; its rows appear once
        // the view model has products.
        redeemFirst(dialog.requireView().findViewById<RecyclerView>(com.jalbevan.giaibai.R.id.tvHis)!!) { dialog.viewModel.redeemableProducts.value != null }
        succeeded(RedeemSucceedDialog::class.java)
        // 300 down to 200: the first card costs 100 diamonds.
        assertEquals(200, user.diamond)
        // The stored user spends them too, so the tab and a reopened hub show the new balance.
        assertEquals(200, UserPrefs(activity).userModel()!!.diamond)
    }

    @Test
    fun aCardBeyondTheBalanceShowsTheMessageAndRedeemsNothing() {
        user.diamond = 5
        // Signing in again after the store change makes the app's stored user hold 5 diamonds as
        // well.
        Backend.login()
        val dialog = open<RedeemableProductsFragment>(hub.packageRow1)
        // Only the first tap, no confirm: the shortage is reported before any confirm dialog.
        tapFirst(dialog.requireView().findViewById<RecyclerView>(com.jalbevan.giaibai.R.id.tvHis)!!) { dialog.viewModel.redeemableProducts.value != null }
        assertEquals("Bạn không đủ kim cương để đổi.", activity.supportFragmentManager.fragments.filterIsInstance<InfoDialogFragment>().single().requireArguments().getString("KEY_INFO"))
        // The store balance stays at 5, so nothing was sent for redeeming.
        assertEquals(5, user.diamond)
    }

    @Test
    fun diamondsBuyVipDays() {
        val dialog = open<app.dratador.DrataDorFragment>(hub.packageRow2)
        redeemFirst(dialog.binding.imageList) { dialog.adapter.items.isNotEmpty() }
        succeeded()
        // 300 down to 280 and 10 up to 17 days: the first VIP option costs 20 diamonds for 7 days.
        assertEquals(280, user.diamond)
        // The hub's balance follows the redeem.
        Backend.idleUntil { hub.mboundView1.text.toString() == "280 kim cương" }
        assertEquals(17, user.vipRemainingDays)
    }

    @Test
    fun diamondsBecomeTickets() {
        val dialog = open<app.redeem.RedeemFragment>(hub.packageRow3)
        redeemFirst(dialog.binding.imageList) { dialog.adapter.items.isNotEmpty() }
        succeeded()
        // 300 down to 290 for 4 tickets; the dialog's own view model user shows the 4 tickets too.
        assertEquals(290, user.diamond)
        assertEquals(4, user.ticket)
        assertEquals(4, dialog.viewModel.userLiveData.value!!.ticketRemain)
    }

    @Test
    fun vipDaysBecomeDiamonds() {
        val dialog = open<app.briveren.RedeemFragment>(hub.packageRow4)
        redeemFirst(dialog.binding.list) { dialog.adapter.items.isNotEmpty() }
        succeeded()
        // The reverse trade: 7 VIP days, 10 down to 3, turn into 30 diamonds, 300 up to 330.
        assertEquals(330, user.diamond)
        assertEquals(3, user.vipRemainingDays)
    }
}
