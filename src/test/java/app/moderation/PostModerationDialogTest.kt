package app.moderation

import android.os.Bundle
import android.view.View
import app.report2.ReportDialogFragment
import app.repository.PostApiWrapper
import app.storage.UserPrefs
import com.jalbevan.giaibai.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class PostModerationDialogTest {
    @Test
    fun aUserReportsAnotherUsersPostAndSeesNoAdminOrOwnerAction() {
        Backend.start()
        UserPrefs(RuntimeEnvironment.getApplication()).setSolverClassId(6)
        Backend.login()
        val post = Backend.await(Backend.resolve(PostApiWrapper::class).getPost(2))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = PostModerationDialog().apply { arguments = Bundle().apply { putSerializable("KEY_POST", post) } }
        sheet.show(activity.supportFragmentManager, "")
        Backend.idleUntil { sheet.isResumed }
        assertEquals(View.GONE, sheet.binding.frame1.visibility)
        assertFalse(sheet.binding.selected == true)

        sheet.binding.frame2.performClick()
        Backend.idleUntil { sheet.childFragmentManager.fragments.isNotEmpty() }
        val report = sheet.childFragmentManager.fragments.filterIsInstance<ReportDialogFragment>().single()
        Backend.idleUntil { report.isResumed }
        report.binding.option1!!.isChecked = true
        report.binding.mboundView2!!.performClick()
        val reports = Backend.server!!.store().reports
        Backend.idleUntil { reports.any { it.kind == "post" && it.targetId == 2 && it.userId == 1 } }
        assertEquals(12, reports.last { it.kind == "post" && it.targetId == 2 }.type)
    }
}
