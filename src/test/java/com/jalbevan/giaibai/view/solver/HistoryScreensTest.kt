/*
 * Robolectric tests of three list screens: the solve history, the suggestions and the account
 * activity history. Each test starts the backend and signs in a chosen account, so that account's
 * rows in the store decide what each list holds. tapFirst lays a list out at a fixed size and
 * clicks one row. Each test then checks what the tap started: an activity, a picker fragment or a
 * detail dialog. The activity-history tests also drive the view model's paging and its empty
 * state.
 */
package com.jalbevan.giaibai.view.solver

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityHistoryListBinding
import app.dialog.ActivityHistoryDialog
import app.pick.PickDialogFragment
import app.repository.PaymentRepository
import com.jalbevan.giaibai.model.ActivityHistoryModel
import com.jalbevan.giaibai.model.HistoryType
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity
import com.jalbevan.giaibai.view.solver.history.HistoryActivity
import com.jalbevan.giaibai.view.solver.suggest.SuggestActivity
import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.Backend.await
import testing.Backend.resolve

/** The solve history, the suggestions list and the account activity history, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreensTest {
    @Before
    fun start() = Backend.start()

    /** Lays the list out and taps a row (the first by default). */
    private fun tapFirst(list: RecyclerView, position: Int = 0) {
        // Rows get view holders only once the list is measured and laid out; 480 by 800 pixels is
        // the area used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // The !! fails the test if the row at that position lies outside the laid-out height.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun solveHistoryListsTheServersRowsAndOpensOne() {
        Backend.login("google-an-001", "an-secret", "Google")
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // This account has exactly two solve-history rows in the store.
        Backend.idleUntil { activity.historyAdapter.itemCount == 2 }
        assertEquals(2, activity.historyAdapter.itemCount)
        tapFirst(activity.binding.recyclerView)
        // A history row opens the solver detail screen.
        assertEquals(SolverDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity!!.component!!.className)
    }

    @Test
    fun aSuggestionOpensThePicker() {
        Backend.login("google-an-001", "an-secret", "Google")
        val activity = Robolectric.buildActivity(SuggestActivity::class.java).setup().get()
        Backend.idleUntil { activity.suggestAdapter.itemCount > 0 }
        tapFirst(activity.binding.recyclerView)
        // A suggestion tap shows a PickDialogFragment rather than starting an activity.
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is PickDialogFragment } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is PickDialogFragment })
    }

    @Test
    fun aRedeemedVoucherIsShownFromTheActivityHistory() {
        Backend.login("fb-binh-002", "binh-secret", "Facebook")
        // Redeeming through the repository before the screen opens makes that redeem the newest
        // history entry; its voucher's code is looked for later in the dialog.
        val voucher = await(resolve(PaymentRepository::class).redeemProduct("card-10k"))
        val activity = Robolectric.buildActivity(ActivityHistoryActivity::class.java).setup().get()
        Backend.idleUntil { activity.viewModel.loaded.value == true }
        // This is the count of history rows after the first load.
        val rows = (activity.viewModel.histories.value as List<*>).size
        // The newest row is the redeem, below the day's header.
        assertEquals(HistoryType.REDEEM, (activity.activityHistoryAdapter.items[1] as ActivityHistoryModel).type)
        // Integer division picks the next page: 3 rows give page 1 again, and 10 rows give page 2.
        // Either way, the load must add nothing and set isEndLoadMore.
        activity.viewModel.loadPage(rows / 10 + 1)
        Backend.idleUntil { activity.viewModel.pageState.isEndLoadMore.get() }
        // The end of paging must leave the row count as it was.
        assertEquals(rows, (activity.viewModel.histories.value as List<*>).size)
        // Position 1 is the redeem row.
        tapFirst(activity.binding.rvProfileHistory, 1)
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is ActivityHistoryDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ActivityHistoryDialog>().single()
        // The dialog's detail text includes the redeemed voucher's code.
        assertTrue(dialog.binding.detailView.text.contains(voucher.code))
    }

    @Test
    fun anEmptyActivityHistoryShowsItsEmptyView() {
        Backend.login("google-cuong-003", "cuong-secret", "Google")
        val activity = Robolectric.buildActivity(ActivityHistoryActivity::class.java).setup().get()
        // Visibility can update after loaded is set, so the test waits for both.
        Backend.idleUntil { activity.viewModel.loaded.value == true && (activity.binding as ActivityHistoryListBinding).emptyView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, (activity.binding as ActivityHistoryListBinding).emptyView.visibility)
    }
}
