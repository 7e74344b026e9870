/*
 * Opens NotificationActivity and checks both of its tabs: the system tab's rows open
 * WebviewActivity on their link, and the user tab's rows open their post. Tapping a row, and
 * confirming mark-all, are both sent to the server, where each notice's isRead flag is checked.
 * Without a login only one tab is created. Rows are tapped through a helper that lays the list out
 * first, and the browser's WebView is found with a recursive search.
 */
package com.jalbevan.giaibai.view.notification

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.jalbevan.giaibai.model.NotificationUserModel
import com.jalbevan.giaibai.view.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend

/** The notification centre's system and user tabs, against the backend stand-in, and the browser a system row opens. */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    @Before
    fun start() = Backend.start()

    /**
     * The list is given a fixed 480 x 800 layout so that the row's view holder exists before it is
     * clicked.
     */
    private fun tap(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun listsBothTabsAndTheirRowsOpenTheBrowserAndThePost() {
        Backend.login()
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // A logged-in user gets two pager pages: system and user.
        assertEquals(2, activity.binding.pager.adapter!!.count)
        // The two tabs are different NotificationFragment classes in different packages, so each
        // is found by its own type.
        val system = activity.supportFragmentManager.fragments.filterIsInstance<app.posts.NotificationFragment>().single()
        val user = activity.supportFragmentManager.fragments.filterIsInstance<app.notify.ui.NotificationFragment>().single()
        // The user tab heads its rows with a header.
        Backend.idleUntil { system.adapter.items.size == 2 && user.adapter.items.size == 3 }
        // Dropping the header leaves the user's rows with the newest id first.
        assertEquals(listOf(2, 1), user.adapter.items.drop(1).map { (it as NotificationUserModel).id })

        tap(system.binding.rvNotification, 0)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals("https://example.com/notice/2", web.getStringExtra("KEY_LINK"))
        // Position 2 is the row for notice 1, after the header and notice 2.
        tap(user.binding.rvNotification, 2)
        assertEquals(1, shadowOf(activity).nextStartedActivity.getIntExtra("KEY_POST_ID", 0))

        val browser = Robolectric.buildActivity(WebviewActivity::class.java, web).setup().get()
        val view = findWeb(browser.window.decorView)!!
        // The page's title and the page, and no control that does nothing.
        val page = view.parent as android.view.ViewGroup
        // Each child of the WebView's parent is mapped to its text if it is a TextView, or to the
        // view itself otherwise, so the list proves there are exactly a title and the page.
        assertEquals(listOf("Thông Báo", view), (0 until page.childCount).map { (page.getChildAt(it) as? android.widget.TextView)?.text?.toString() ?: page.getChildAt(it) })
        assertEquals("https://example.com/notice/2", shadowOf(view).lastLoadedUrl)
        assertTrue(view.settings.javaScriptEnabled && view.settings.domStorageEnabled)
    }

    @Test
    fun aTappedRowAndMarkAllAreToldToTheServer() {
        // These are the store's own notice objects, so later checks see changes the server makes
        // to them.
        val notices = Backend.server!!.store().notices.filter { it.userId == 1 }
        // A second unread notification came in before the user signs in.
        notices.first { it.id == 2 }.isRead = false
        Backend.login()
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val user = activity.supportFragmentManager.fragments.filterIsInstance<app.notify.ui.NotificationFragment>().single()
        val markAll = (user.binding as app.databinding.NotificationsBinding).listContainer
        Backend.idleUntil { user.adapter.items.size == 3 }
        assertEquals(View.VISIBLE, markAll.visibility)

        tap(user.binding.rvNotification, 2)
        // Tapping notice 1 marks it read and leaves one unread, so mark-all stays visible.
        Backend.idleUntil { notices.first { it.id == 1 }.isRead && user.viewModel.unreadCount.get() == 1 }
        assertEquals(View.VISIBLE, markAll.visibility)

        markAll.performClick()
        // The dialog is looked up again on each call, because it is added asynchronously after the
        // click.
        val confirm = { activity.supportFragmentManager.findFragmentByTag("ConfirmDialog") as app.dialog.ContentDialogFragment? }
        Backend.idleUntil { confirm()?.view != null }
        confirm()!!.binding.labelView.performClick()
        // Once every notice is read, mark-all is hidden.
        Backend.idleUntil { notices.all { it.isRead } && markAll.visibility == View.GONE }
    }

    /**
     * The search is depth first and returns the first WebView in child order, or null when the
     * tree has none.
     */
    private fun findWeb(v: View): WebView? = v as? WebView ?: (v as? android.view.ViewGroup)?.let { g ->
        (0 until g.childCount).firstNotNullOfOrNull { findWeb(g.getChildAt(it)) } }

    @Test
    fun withoutAUserOnlyTheSystemTabShows() {
        // No login, so only the system tab is created.
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        assertEquals(1, activity.binding.pager.adapter!!.count)
    }
}
