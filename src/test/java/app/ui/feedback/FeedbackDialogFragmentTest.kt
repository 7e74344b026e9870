/*
 * Checks the feedback dialog for one content item. open shows it on a bare activity with content
 * id 103 and type CONTENT, then waits for its view. Submitted text must reach the backend's report
 * store with its kind and target id, and with no text the submit button stays disabled.
 */
package app.ui.feedback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalbevan.giaibai.view.solver.detail.feedback.FeedBackType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class FeedbackDialogFragmentTest {
    @Before
    fun start() = Backend.start()

    private fun open(): FeedbackDialogFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = FeedbackDialogFragment()
        dialog.arguments = Bundle().apply { putInt("CONTENT_ID", 103); putSerializable("FEEDBACK_TYPE", FeedBackType.CONTENT) }
        dialog.show(activity.supportFragmentManager, "")
        Backend.idleUntil { dialog.view != null }
        return dialog
    }

    @Test
    fun feedbackIsPostedAndRecorded() {
        val dialog = open()
        dialog.binding.inputField.setText("Lời giải thiếu bước")
        // The button enables only after text is entered, so the test waits before clicking.
        Backend.idleUntil { dialog.binding.submitButton.isEnabled }
        dialog.binding.submitButton.performClick()
        // Backend.server is null when its port could not be taken; otherwise the reports are read
        // from its store.
        val reports = checkNotNull(Backend.server) { "the stand-in's port is held by another process" }.store().reports
        Backend.idleUntil { reports.any { it.content == "Lời giải thiếu bước" } }
        // last takes the newest report with this text if there are several.
        val report = reports.last { it.content == "Lời giải thiếu bước" }
        assertEquals("content" to 103, report.kind to report.targetId)
    }

    @Test
    fun anEmptyMessageCannotBeSent() {
        val dialog = open()
        assertFalse(dialog.binding.submitButton.isEnabled)
    }
}
