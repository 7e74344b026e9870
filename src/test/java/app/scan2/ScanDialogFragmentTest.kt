/*
 * Checks the search by page number. MainActivity's home fragment first syncs the class's books
 * into the local database, and the test waits until those rows carry page lists before it opens
 * ScanDialogFragment. Typing 7 on the keypad must narrow the list to one book, and opening that
 * row must show a PickDialogFragment. During the sync the Rx computation scheduler is swapped for
 * a TestScheduler so its timed work advances only by hand; it is reset afterwards.
 */
package app.scan2

import android.os.Looper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerKeyboardBinding
import app.home.HomeFragment
import app.main.MainTab
import app.pick.PickDialogFragment
import app.storage.UserPrefs
import com.jalbevan.giaibai.data.local.DaoManager
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.view.MainActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import testing.Backend

/** The search by page number and its keypad. */
@RunWith(RobolectricTestRunner::class)
class ScanDialogFragmentTest {
    @Before
    fun start() = Backend.start()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aTypedPageNumberFindsTheBookWithThatPage() {
        val clock = TestScheduler()
        // Routes computation-scheduled timers to the test clock, so the home screen's delays run
        // only when the loop below advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        UserPrefs(RuntimeEnvironment.getApplication()).setSolverClassId(6)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The class's books are stored, each with the document whose pages the search filters on,
        // as the home screen syncs them; the search reads them as they are when it opens, so the
        // sync (which rewrites them as it goes) has ended first.
        val home = activity.supportFragmentManager.findFragmentByTag(MainTab.SOLVER.tag) as HomeFragment
        // Each poll moves the clock by one second; the sync counts as finished once scanLimit
        // reaches 100.
        Backend.idleUntil {
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            home.viewModel.scanLimit.get() == 100
        }
        // Restores the real schedulers so the database query and the dialog run normally.
        RxJavaPlugins.reset()
        // The query runs on the io scheduler, and await blocks until it emits.
        val stored = Backend.resolve(DaoManager::class).scanDao().loadScans(6).subscribeOn(Schedulers.io())
        val withPages = { scans: Any? -> (scans as List<*>?)?.count { (it as ScanModel).document?.listPageHasContent?.isNotEmpty() == true } }
        // Three stored books are expected to carry page lists once the sync has rewritten them.
        Backend.idleUntil { withPages(Backend.await(stored)) == 3 }
        val dialog = ScanDialogFragment()
        dialog.show(activity.supportFragmentManager, "")
        // The dialog loads its own copy of the list; waiting for three books with pages there
        // keeps the keypad filter from running on a partial list.
        Backend.idleUntil { dialog.view != null && withPages(dialog.viewModel.scanListLive.value) == 3 }
        (dialog.binding as RecyclerKeyboardBinding).mboundView6.key7Button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Toán 6 - Tập 1"), dialog.adapter.items.map { (it as ScanModel).name })
        val rows = dialog.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The row is created and bound by hand into a throwaway FrameLayout parent, so the
        // dialog's list needs no layout pass before the click.
        val row = rows.createViewHolder(FrameLayout(activity), rows.getItemViewType(0))
        rows.bindViewHolder(row, 0)
        row.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<PickDialogFragment>().size)
    }
}
