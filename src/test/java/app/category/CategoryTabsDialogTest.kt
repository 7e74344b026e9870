package app.category

import android.os.Looper
import app.home.HomeFragment
import app.main.MainTab
import app.storage.UserPrefs
import app.ui.solver.CategoryFragment
import com.jalbevan.giaibai.view.MainActivity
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

        // The first tab's page asks the backend for its documents once, and shows its book.
        val page = dialog.pageAdapter.fragmentCache[0] as CategoryFragment
        assertFalse(page.viewModel.needsReload)
        Backend.idleUntil { page.viewModel.documentsLiveData.value != null }
        assertEquals(1, page.viewModel.documentsLiveData.value!!.size)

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
}
