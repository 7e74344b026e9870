package app.category

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.home.HomeFragment
import app.main.MainTab
import app.storage.UserPrefs
import app.ui.solver.CategoryFragment
import com.jalbevan.giaibai.view.MainActivity
import com.multilevelview.MultiLevelRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentByTag(MainTab.SOLVER.tag) as HomeFragment
        val dialog = open(home)
        assertEquals(listOf("Toán Sách giáo khoa", "Toán Sách bài tập"), (0 until dialog.binding.tabLayout.tabCount).map {
            dialog.binding.tabLayout.getTabAt(it)!!.text.toString()
        })

        // The first tab's page asks the backend for its documents once.
        assertFalse((dialog.pageAdapter.fragmentCache[0] as CategoryFragment).viewModel.needsReload)

        dialog.binding.pager.currentItem = 1
        dialog.dismiss()
        assertEquals(1, open(home).binding.pager.currentItem)
    }

    private fun open(home: HomeFragment): CategoryTabsDialog {
        Backend.idleUntil { home.binding.listTwo.childCount == 3 }
        home.binding.listTwo.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return home.requireActivity().supportFragmentManager.fragments.filterIsInstance<CategoryTabsDialog>().last()
    }

    /** A finger's tap on the row that shows [text]. */
    private fun tap(list: MultiLevelRecyclerView, text: String) {
        val row = (0 until list.childCount).map(list::getChildAt).firstOrNull { text in texts(it) }
            ?: throw AssertionError("no row $text in " + (0 until list.childCount).map { texts(list.getChildAt(it)) })
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
