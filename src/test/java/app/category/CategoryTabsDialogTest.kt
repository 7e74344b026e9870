/*
 * Robolectric tests of the subject dialog on the solver home tab, run against the test backend
 * with class 6 chosen. Tapping a subject in the home list opens a CategoryTabsDialog with one tab
 * per document type, and each tab's page loads its documents from the backend. One test walks from
 * subject to solution detail and history, then checks that the chosen tab is kept between
 * openings. The other opens a subject that has no books.
 */
package app.category

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.home.HomeFragment
import app.main.MainTab
import app.storage.UserPrefs
import app.databinding.HomeFragmentBinding
import app.ui.solver.CategoryFragment
import app.ui.solver.DocumentSectionViewHolder
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.view.MainActivity
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity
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
import testing.Backend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CategoryTabsDialogTest {
    @Before
    fun start() = Backend.start()

    @Test
    fun aSubjectOpensItsDocumentTypeTabsAndTheTabIsKept() {
        UserPrefs(RuntimeEnvironment.getApplication()).setSolverClassId(6)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        val home = activity.supportFragmentManager.findFragmentByTag(MainTab.SOLVER.tag) as HomeFragment
        val dialog = open(home)
        // The first subject gives two tabs, in the order the backend lists them.
        assertEquals(listOf("Toán Sách giáo khoa", "Toán Sách bài tập"), (0 until dialog.binding.tabLayout.tabCount).map {
            dialog.binding.tabLayout.getTabAt(it)!!.text.toString()
        })

        // The first tab's page asks the backend for its documents once, and shows its book.
        val page = dialog.pageAdapter.fragmentCache[0] as CategoryFragment
        // needsReload is already false: the page has asked for its documents and will not ask
        // again.
        assertFalse(page.viewModel.needsReload)
        Backend.idleUntil { page.viewModel.documentsLiveData.value != null }
        assertEquals(1, page.viewModel.documentsLiveData.value!!.size)

        // Chapter → section → a leaf: the rows show their titles, the leaf opens the solution
        // detail with its section's exercises and their bodies.
        val list = page.binding.multiLevelList
        // Tapping row 0 expands the first chapter; rows 2 and 4 are positions in the tree as each
        // expansion leaves it, reaching a section and then a leaf.
        tap(list, list.getChildAt(0))
        assertEquals("Chương 1. Tập hợp các số tự nhiên", (page.binding.multiLevelList.findViewHolderForAdapterPosition(0) as DocumentSectionViewHolder).binding.titleView.text)
        for (row in listOf(2, 4)) tap(list, list.getChildAt(row))
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(SolverDetailActivity::class.java.name, detail.component!!.className)
        // The detail intent carries its section's contents; here there is one item, id 105.
        assertEquals(listOf(105), (detail.getSerializableExtra("KEY_CONTENTS") as ArrayList<*>).map { (it as ContentModel).id })
        val solution = Robolectric.buildActivity(SolverDetailActivity::class.java, detail).setup().get()
        // The solution body reaches the web view through loadDataWithBaseURL, and it must not be
        // empty.
        Backend.idleUntil { shadowOf(solution.binding.webView).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(solution.binding.webView).lastLoadDataWithBaseURL.data.isNotEmpty())

        // Back on the solver tab, the solution seen is in the recent history, with the link to the history screen.
        Backend.idleUntil { main.pause().resume(); home.historyAdapter.items.isNotEmpty() }
        assertEquals(listOf(105), home.historyAdapter.items.map { (it as ContentModel).id })
        assertEquals(View.VISIBLE, (home.binding as HomeFragmentBinding).textThree.visibility)

        // Page 1 is chosen and the dialog closed; a new dialog for the same subject opens on page
        // 1.
        dialog.binding.pager.currentItem = 1
        dialog.dismiss()
        assertEquals(1, open(home).binding.pager.currentItem)
    }

    @Test
    fun aSubjectWithoutBooksOpensAnEmptyPage() {
        UserPrefs(RuntimeEnvironment.getApplication()).setSolverClassId(6)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = open(activity.supportFragmentManager.findFragmentByTag(MainTab.SOLVER.tag) as HomeFragment, 2)
            .pageAdapter.fragmentCache[0] as CategoryFragment
        Backend.idleUntil { page.viewModel.documentsLiveData.value != null }
        // A subject without books still sets its loaded document list, and emptyState is true.
        assertTrue(page.viewModel.emptyState.get())
    }

    /**
     * Sends a down and an up with the same timestamp, 5 px inside the row's top-left corner in the
     * list's coordinates. It then runs 500 ms of looper time so that the click handling and
     * expansion finish.
     */
    private fun tap(list: View, row: View) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, row.left + 5f, row.top + 5f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Waits for the three subjects in the home list, clicks the given one and runs a second of
     * looper time. last() returns the newest CategoryTabsDialog even when one opened earlier is
     * still attached.
     */
    private fun open(home: HomeFragment, subject: Int = 0): CategoryTabsDialog {
        Backend.idleUntil { home.binding.listTwo.childCount == 3 }
        home.binding.listTwo.getChildAt(subject).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return home.requireActivity().supportFragmentManager.fragments.filterIsInstance<CategoryTabsDialog>().last()
    }
}
