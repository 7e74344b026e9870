/*
 * Tests the solver home tab of MainActivity with class 6 stored. The first test waits for three
 * subjects and some suggestions, then taps header views one by one and records which activity each
 * starts, and opens the category and filter dialogs. The second swaps RxJava's computation
 * scheduler for a TestScheduler so a timed class-data sync can be stepped by hand. Once the scan
 * limit reaches 100, it checks that the loading flag is cleared and that the centre action button
 * starts ScanActivity.
 */
package app.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.databinding.HomeFragmentBinding
import app.main.MainTab
import app.storage.UserPrefs
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.view.MainActivity
import com.jalbevan.giaibai.view.scan.ScanActivity
import com.jalbevan.giaibai.view.notification.NotificationActivity
import com.jalbevan.giaibai.view.solver.history.HistoryActivity
import com.jalbevan.giaibai.view.solver.suggest.SuggestActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import dialog.CategoryDialogFragment
import filter.FilterDialogFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Before
    fun start() = Backend.start()

    @Test
    fun showsTheClassSubjectsAndSuggestionsAndTheHeaderOpensItsScreens() {
        UserPrefs(RuntimeEnvironment.getApplication()).setSolverClassId(6)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentByTag(MainTab.SOLVER.tag) as HomeFragment
        Backend.idleUntil { home.subjectAdapter.items.size == 3 && home.suggestAdapter.items.isNotEmpty() }
        assertEquals(listOf("Toán", "Ngữ văn", "Tiếng Anh"), home.subjectAdapter.items.map { it.name })
        assertEquals(3, home.binding.listTwo.childCount)
        assertEquals("6", home.binding.titleText.text.toString())

        val header = home.binding as HomeFragmentBinding
        // nextStartedActivity is read right after each click and is consumed by the read, so the
        // list pairs each view, in order, with the activity that click started.
        val opened = listOf(header.textFour, header.textThree, header.notificationIcon, header.avatarImage).map {
            it.performClick()
            shadowOf(activity).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(SuggestActivity::class, HistoryActivity::class, NotificationActivity::class, LoginActivity::class)
            .map { it.java.name }, opened)
        header.sectionFive.performClick()
        header.sectionTwo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The category dialog sits in the activity's fragment manager and the filter dialog in the
        // home fragment's child manager, so each is counted in its own.
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<CategoryDialogFragment>().size)
        assertEquals(1, home.childFragmentManager.fragments.filterIsInstance<FilterDialogFragment>().size)
    }

    @Test
    fun theClassDataSyncReachesItsEndSoTheCentreButtonOpensTheScanner() {
        val clock = TestScheduler()
        // The handler is installed before the activity is built, so timers created on the
        // computation scheduler go to the test clock and advance only when it is told to.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        UserPrefs(RuntimeEnvironment.getApplication()).setSolverClassId(6)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentByTag(MainTab.SOLVER.tag) as HomeFragment
        // Waiting for loading to begin first means the later assertFalse shows that loading ended,
        // not that it never started.
        Backend.idleUntil { BaseApplication.isLoading }
        // Each retry of the condition advances the test clock by one second, so the sync moves
        // forward one second at a time until the scan limit reads 100.
        Backend.idleUntil {
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            home.viewModel.scanLimit.get() == 100
        }
        // Restoring RxJava's default schedulers keeps the test clock from reaching later tests.
        RxJavaPlugins.reset()
        assertFalse(BaseApplication.isLoading)
        val root = activity.findViewById<View>(R.id.fragment_container)!!.parent as ViewGroup
        (0 until root.childCount).map(root::getChildAt).single { it.id == R.id.btnAction }.performClick()
        assertEquals(ScanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
