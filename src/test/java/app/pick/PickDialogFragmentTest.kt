/*
 * Drives the pick dialog in Robolectric against the test backend. A suggested section is passed as
 * a serialized tab argument, and the dialog is shown on a bare AppCompatActivity. The test then
 * polls the dialog's child PickFragment pages until their adapters fill, and checks that the
 * question page and the theory page list the section's items by id. Finally it clicks the first
 * laid-out question row and reads the next started activity from the activity's shadow.
 * Backend.start runs before the test so requests reach the backend.
 */
package app.pick

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.model.content.PickTab
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.Document
import com.jalbevan.giaibai.model.SuggestModel
import com.jalbevan.giaibai.model.enums.TabContentType
import content.pick.PickFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class PickDialogFragmentTest {
    @Before
    fun start() = Backend.start()

    @Test
    fun aSuggestedSectionListsItsQuestions() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Section 12 of the stand-in's "Toán 6 - Tập 1": one theory and two exercises.
        val section = SuggestModel("Toán 6", 1, 12, true, "Tập hợp", 0, classId = 6, priority = 1, unsignedName = "tap hop", document = Document())
        val dialog = PickDialogFragment()
        dialog.arguments = Bundle().apply { putSerializable("KEY_PICK_TYPE", PickTab.SUGGEST.build(section)) }
        dialog.show(activity.supportFragmentManager, "")
        // The dialog is attached asynchronously after show, so the test waits for that before
        // reading its child fragments.
        Backend.idleUntil { dialog.isAdded }
        // This is a lambda rather than a value because pages may be created or replaced while the
        // looper idles; each call looks up the current question page afresh, and null means it is
        // not there yet.
        val page = { dialog.childFragmentManager.fragments.filterIsInstance<PickFragment>()
            .firstOrNull { it.viewModel.contentType == TabContentType.QUESTION } }
        Backend.idleUntil { page()?.resultAdapter?.items?.isNotEmpty() == true }
        assertEquals(listOf(102, 103), page()!!.resultAdapter.items.map { (it as ContentModel).id })
        // Its theory tab lists the section's theory.
        val theory = { dialog.childFragmentManager.fragments.filterIsInstance<PickFragment>().firstOrNull { it.viewModel.contentType == TabContentType.THEORY } }
        Backend.idleUntil { theory()?.resultAdapter?.items?.isNotEmpty() == true }
        assertEquals(listOf(101), theory()!!.resultAdapter.items.map { (it as ContentModel).id })
        // The sheet lays its rows out, and a question picked opens its solution.
        Backend.idleUntil { page()!!.binding.list.findViewHolderForAdapterPosition(0) != null }
        page()!!.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(SolverDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
