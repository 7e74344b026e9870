/*
 * Drives MainActivity at start. With no stored class id it opens a class picker that cannot be
 * cancelled and hides the solver tab until a class is chosen; meanwhile the centre action button
 * still starts ScanActivity. With a notification intent it opens the post or shows the body in an
 * info dialog. BaseApplication's static class map and isLoading flag are shared by every test in
 * the process, so the first test sets both before relying on them.
 */
package com.jalbevan.giaibai.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.main.MainTab
import app.storage.UserPrefs
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.RootClass
import com.jalbevan.giaibai.view.scan.ScanActivity
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import dialog.CategoryDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun start() = Backend.start()

    @Test
    fun firstStartAsksForAClassThenShowsTheKeptTab() {
        // The classes come from a bundled asset whose name the native library hides; one is put
        // in its place, and the backend's subjects join it.
        BaseApplication.rootClassById[6] = RootClass(6, "", false, "Lớp 6", 0, 6, "6", 1, null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Polls until the subjects loaded from the backend are attached to class 6.
        Backend.idleUntil { BaseApplication.rootClassById[6]!!.categores != null }
        assertEquals(3, BaseApplication.rootClassById[6]!!.categores!!.size)
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<CategoryDialogFragment>().single()
        assertFalse(picker.isCancelable)
        // The solver fragment already exists but stays hidden while no class is chosen.
        val solver = activity.supportFragmentManager.findFragmentByTag(MainTab.SOLVER.tag)!!
        assertTrue(solver.isHidden)
        // The centre button (the solver tab's layout has a view of the same id).
        val root = activity.findViewById<View>(R.id.fragment_container)!!.parent as ViewGroup
        // No loading is under way in a new process (timers that earlier tests' screens left running may have set the flag).
        BaseApplication.isLoading = false
        (0 until root.childCount).map(root::getChildAt).single { it.id == R.id.btnAction }.performClick()
        assertEquals(ScanActivity::class.java.name, shadowOf(activity).nextStartedActivity!!.component!!.className)

        // The picker's class views are tagged with their id as text; clicking "6" stores the class
        // and shows the solver.
        picker.requireBinding().root.findViewWithTag<View>("6").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, UserPrefs(activity).getSolverClassId())
        assertFalse(solver.isHidden)
    }

    @Test
    fun notificationIntentsOpenThePostOrFailOnABadIdAndShowABodyWithoutId() {
        val app = RuntimeEnvironment.getApplication()
        // With a class id stored, the activity starts past the class picker and handles the intent
        // straight away.
        UserPrefs(app).setSolverClassId(1)
        val intent = Intent(app, MainActivity::class.java).putExtra("postId", "7").putExtra("notificationId", "3")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SocialDetailActivity::class.java.name, next.component!!.className)
        // The string extra "7" arrives as the int 7 under KEY_POST_ID.
        assertEquals(7, next.getIntExtra("KEY_POST_ID", 0))

        // A body with a notification id but no post id shows an info dialog.
        activity.handleIntent(Intent().putExtra("body", "Chào bạn").putExtra("notificationId", "4"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("InfoDialog"))
        // Removed so that the next check finds a new InfoDialog rather than this one.
        activity.supportFragmentManager.beginTransaction().remove(activity.supportFragmentManager.findFragmentByTag("InfoDialog")!!).commitNow()
        // A body with no notification id at all still shows the dialog.
        activity.handleIntent(Intent().putExtra("body", "Tin hệ thống"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("InfoDialog"))
        // A notification id that is not a number makes handleIntent throw NumberFormatException.
        assertThrows(NumberFormatException::class.java) {
            activity.handleIntent(Intent().putExtra("body", "x").putExtra("notificationId", "three"))
        }
    }
}
