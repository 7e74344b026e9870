/*
 * Robolectric tests of the solution screen, opened on a serializable list of contents from
 * DataRepository for page 7 of document 1, at index 0 and with PickTab.OTHER. screen returns the
 * activity controller so a test can recreate the activity, and open returns the activity itself.
 * The shown content is read from the WebView shadow's last loadDataWithBaseURL call. Buttons are
 * reached by child index in the bottom nav and in the root's first child group. Dialogs and the
 * pick sheet are found through the fragment manager.
 */
package com.jalbevan.giaibai.view.solver

import android.content.Intent
import android.app.AlertDialog
import android.os.Looper
import android.view.ViewGroup
import app.model.content.PickTab
import app.pick.PickDialogFragment
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.SuggestPage
import com.jalbevan.giaibai.model.enums.TabContentType
import content.pick.PickFragment
import dialogs.ActionsDialogFragment
import com.jalbevan.giaibai.view.scan.ScanActivity
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.DataRepository
import testing.Backend
import testing.Backend.await
import testing.Backend.resolve

@RunWith(RobolectricTestRunner::class)
class SolverDetailActivityTest {
    @Before
    fun start() = Backend.start()

    /** The solution screen on the first of these contents. */
    private fun open(contents: java.io.Serializable): SolverDetailActivity = screen(contents).get()

    /**
     * The contents must be Serializable to travel as the KEY_CONTENTS extra; KEY_INDEX 0 selects
     * the first content.
     */
    private fun screen(contents: java.io.Serializable) = Robolectric.buildActivity(SolverDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SolverDetailActivity::class.java)
            .putExtra("KEY_CONTENTS", contents).putExtra("KEY_INDEX", 0).putExtra("KEY_SOLVER_DETAIL_TYPE", PickTab.OTHER)).setup()

    @Test
    fun showsTheServersContentAndMovesNextAndBack() {
        // The exercises of page 7 of document 1, as the stand-in holds them.
        val contents = await(resolve(DataRepository::class).listContentByDocument(1, 7))
        val activity = open(contents)
        // The test waits until the web view has been handed any HTML at all.
        Backend.idleUntil { shadowOf(activity.binding.webView).lastLoadDataWithBaseURL != null }
        // The first content is loaded into the WebView as HTML data.
        assertEquals("<p>A = {0; 1; 2; 3; 4}.</p>", shadowOf(activity.binding.webView).lastLoadDataWithBaseURL.data)
        // The theory of the page and the questions after this one.
        Backend.idleUntil { activity.theoreticAdapter.items.isNotEmpty() }
        // Page 7 has theory 101, and 103 is the only question after the current one, so the
        // current question is 102.
        assertEquals(listOf(101), activity.theoreticAdapter.items.map { (it as ContentModel).id })
        assertEquals(listOf(103), activity.mListNextQuest.items.map { (it as ContentModel).id })
        // The page's questions are suggested on the first open already.
        assertEquals(listOf(102, 103), activity.mSuggestPageAdapter.items.flatMap { (it as SuggestPage).listContent.map { c -> c.id } })
        // Both lists lay their rows out.
        Backend.idleUntil { activity.binding.rvTheoretic.findViewHolderForAdapterPosition(0) != null && activity.binding.rvNextQuest.findViewHolderForAdapterPosition(0) != null }

        // In the bottom nav, child 4 moves to the next content, child 0 moves back and child 2 is
        // the scan button, as the steps below show.
        val nav = activity.findViewById<ViewGroup>(R.id.ll_bottom_nav)!!
        nav.getChildAt(4).performClick()
        // The test waits for any change away from the first content's HTML.
        Backend.idleUntil { shadowOf(activity.binding.webView).lastLoadDataWithBaseURL.data != contents[0].data }
        assertEquals("<p>B = {a; b; c}; a ∈ B, d ∉ B.</p>", shadowOf(activity.binding.webView).lastLoadDataWithBaseURL.data)
        nav.getChildAt(0).performClick()
        Backend.idleUntil { shadowOf(activity.binding.webView).lastLoadDataWithBaseURL.data == contents[0].data }
        // Moving back restores the view model's current content as well as the HTML.
        assertEquals(contents[0], activity.viewModel.currentContent)
        // The scan button opens the camera; the content list button, the pick sheet of these questions.
        BaseApplication.isLoading = false // no data download under way (an earlier test may have started one)
        nav.getChildAt(2).performClick()
        assertEquals(ScanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        (activity.binding.root as ViewGroup).let { (it.getChildAt(0) as ViewGroup).getChildAt(2) }.performClick()
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is PickDialogFragment } }
        // Opened from here, the sheet's pick type is SELECTED.
        assertEquals(PickTab.SELECTED, activity.supportFragmentManager.fragments.filterIsInstance<PickDialogFragment>().single().viewModel.pickType)
    }

    @Test
    fun theShareSheetCountsEachQuestionPickedAndListsThePagesTheory() {
        // The controller is kept, not just the activity, so the test can call recreate() later.
        val screen = screen(await(resolve(DataRepository::class).listContentByDocument(1, 7)))
        Backend.idleUntil { screen.get().theoreticAdapter.items.isNotEmpty() }
        // The action button offers "Chọn câu chia sẻ", still there after a turn of the screen.
        ((screen.get().binding.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // Draining the main looper lets the dialog fragment show before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys and rebuilds the activity; the actions dialog is expected back from
        // the saved fragment state.
        val activity = screen.recreate().get()
        Backend.idleUntil { activity.theoreticAdapter.items.isNotEmpty() }
        val actions = activity.supportFragmentManager.fragments.filterIsInstance<ActionsDialogFragment>().single().dialog as AlertDialog
        // performItemClick takes a view, a position and an id; position 1 is the share entry.
        actions.listView.performItemClick(null, 1, 1)
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is PickDialogFragment } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<PickDialogFragment>().single()
        // This returns null until the pager has created that tab's PickFragment, hence firstOrNull
        // and the ?. chains below.
        val page = { type: TabContentType -> sheet.childFragmentManager.fragments.filterIsInstance<PickFragment>().firstOrNull { it.viewModel.contentType == type } }
        // The question tab lists the page's two questions, 102 and 103.
        Backend.idleUntil { page(TabContentType.QUESTION)?.resultAdapter?.items?.size == 2 && page(TabContentType.THEORY)?.resultAdapter?.items?.isNotEmpty() == true }
        assertEquals(listOf(101), page(TabContentType.THEORY)!!.resultAdapter.items.map { (it as ContentModel).id })
        val list = page(TabContentType.QUESTION)!!.binding.list
        Backend.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        // Only row 1, question 103, is tapped.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Two are counted although only one row was tapped, because 102, the question this screen
        // shows, is already in the selection.
        assertEquals("Chia sẻ (2 câu)", sheet.viewModel.shareLabel.get())
        assertEquals(setOf(102, 103), sheet.viewModel.pickType.selected!!.selectedQuestions.keys)
    }
    @Test
    fun theContentListOfATheoryOpensOnItsTheoryTab() {
        val activity = open(await(resolve(DataRepository::class).listContentByDocument(1, 7)))
        // The page's theory row shows the theory in this screen.
        Backend.idleUntil { activity.binding.rvTheoretic.findViewHolderForAdapterPosition(0) != null }
        // Tapping the theory row switches this screen's current content to theory 101.
        activity.binding.rvTheoretic.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Backend.idleUntil { activity.viewModel.currentContent?.id == 101 }
        // The actions' "Danh sách câu" opens the sheet on its theory tab.
        ((activity.binding.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.fragments.filterIsInstance<ActionsDialogFragment>().single().dialog as AlertDialog).listView.performItemClick(null, 0, 0)
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is PickDialogFragment } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<PickDialogFragment>().single()
        // The pager's current item is read only once the sheet is resumed.
        Backend.idleUntil { sheet.isResumed }
        assertEquals(TabContentType.THEORY, sheet.viewModel.pickType.selected!!.tab)
        // The theory tab is page 1 of the sheet's pager.
        assertEquals(1, sheet.binding.pager.currentItem)
        val theory = { sheet.childFragmentManager.fragments.filterIsInstance<PickFragment>().firstOrNull { it.viewModel.contentType == TabContentType.THEORY } }
        // The theory tab's results are loaded asynchronously, after the tab is selected.
        Backend.idleUntil { theory()?.resultAdapter?.items?.isNotEmpty() == true }
        assertEquals(listOf(101), theory()!!.resultAdapter.items.map { (it as ContentModel).id })
    }
}
