/*
 * Tests the post moderation sheet, with Backend.login's account signed in and each test starting
 * Backend itself. openSheetOfAnotherUsersPost fetches post 2 from the API and shows
 * PostModerationDialog over MainActivity with that post under KEY_POST. Two tests report from that
 * sheet: one succeeds, and the other runs after the post is removed from the store. The other two
 * open the sheet as owner, once from the feed's more action and once by long-pressing an answer in
 * SocialDetailActivity. Each hides the item through the confirm dialog and checks it leaves both
 * the list and the store.
 */
package app.moderation

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.answers.SocialTabFragment
import app.dialog.ContentDialogFragment
import app.feed.FeedFragment
import app.report2.ReportDialogFragment
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.PostStatusEnum
import app.repository.PostApiWrapper
import app.storage.UserPrefs
import com.jalbevan.giaibai.view.MainActivity
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import app.adapter3.AnswerViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class PostModerationDialogTest {
    /** Signed in as An, the more sheet of another user's post 2, open over the main screen. */
    private fun openSheetOfAnotherUsersPost(): Pair<MainActivity, PostModerationDialog> {
        Backend.start()
        UserPrefs(RuntimeEnvironment.getApplication()).setSolverClassId(6)
        Backend.login()
        // The sheet gets the server's model of post 2 through the API wrapper, not one built by
        // hand.
        val post = Backend.await(Backend.resolve(PostApiWrapper::class).getPost(2))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = PostModerationDialog().apply { arguments = Bundle().apply { putSerializable("KEY_POST", post) } }
        sheet.show(activity.supportFragmentManager, "")
        Backend.idleUntil { sheet.isResumed }
        return activity to sheet
    }

    @Test
    fun aUserReportsAnotherUsersPostAndSeesNoAdminOrOwnerAction() {
        val (_, sheet) = openSheetOfAnotherUsersPost()
        assertEquals(View.GONE, sheet.binding.frame1.visibility)
        // Comparing with true lets a null selected value count as not selected too.
        assertFalse(sheet.binding.selected == true)
        // Only the admin's ban row is hidden: the report rows show.
        assertEquals(listOf(true, true, false), listOf(sheet.binding.frame2, sheet.binding.frame3, sheet.binding.actionRow).map { it.isShown })

        sheet.binding.frame2.performClick()
        Backend.idleUntil { sheet.childFragmentManager.fragments.isNotEmpty() }
        val report = sheet.childFragmentManager.fragments.filterIsInstance<ReportDialogFragment>().single()
        Backend.idleUntil { report.isResumed }
        report.binding.option1!!.isChecked = true
        report.binding.mboundView2!!.performClick()
        val reports = Backend.server!!.store().reports
        Backend.idleUntil { reports.any { it.kind == "post" && it.targetId == 2 && it.userId == 1 } }
        // Checking option1 before sending is what the report's stored type of 12 is expected to
        // come from.
        assertEquals(12, reports.last { it.kind == "post" && it.targetId == 2 }.type)
    }

    @Test
    fun aReportThatFailsEndsItsLoading() {
        val (activity, sheet) = openSheetOfAnotherUsersPost()
        sheet.binding.frame2.performClick()
        Backend.idleUntil { sheet.childFragmentManager.fragments.any { it is ReportDialogFragment && it.isResumed } }
        // The post is gone from the server before the report is sent: the request fails.
        Backend.server!!.store().posts.remove(2)
        sheet.childFragmentManager.fragments.filterIsInstance<ReportDialogFragment>().single().binding.mboundView2!!.performClick()
        // The chain is null while no progress HUD exists, and null == false is false, so the wait
        // needs the HUD to exist and no longer be showing.
        Backend.idleUntil { activity.progressHud?.a?.isShowing == false }
        assertTrue(Backend.server!!.store().reports.none { it.targetId == 2 })
    }

    @Test
    fun theOwnerHidesAPostWithoutRewardAndItLeavesTheFeed() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        UserPrefs(app).setSolverClassId(6)
        UserPrefs(app).prefs.edit().putString("cache_tag_menu_bottom", "social").commit()
        Backend.login()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val feed = activity.supportFragmentManager.findFragmentByTag("social") as FeedFragment
        val page = feed.pagerAdapter.fragments[0] as SocialTabFragment
        val posts = { page.feedAdapter.items.filterIsInstance<PostModel>() }
        Backend.idleUntil { posts().any { it.id == 3 } }
        // The lambda looks the sheet up on every call; singleOrNull returns null while no sheet
        // for that id is resumed, or while more than one is.
        val sheet = { id: Int -> activity.supportFragmentManager.fragments.filterIsInstance<PostModerationDialog>().singleOrNull { it.isResumed && it.post?.id == id } }
        // Post 1 carries a diamond reward: hiding is refused, no confirm is asked.
        page.clickListener.onMore(posts().single { it.id == 1 })
        Backend.idleUntil { sheet(1) != null }
        sheet(1)!!.binding.frame1.performClick()
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is app.dialog.ErrorDialogFragment } }
        assertFalse(activity.supportFragmentManager.fragments.any { it is ContentDialogFragment })
        // Dismissing this sheet leaves post 3's sheet as the only one resumed once it opens.
        sheet(1)!!.dismiss()
        // This model is kept before hiding so that, once the post has left the list, the same
        // object can be checked for HIDE status.
        val post = posts().single { it.id == 3 }
        page.clickListener.onMore(post)
        Backend.idleUntil { sheet(3) != null }
        assertEquals(View.VISIBLE, sheet(3)!!.binding.frame1.visibility)
        sheet(3)!!.binding.frame1.performClick()
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is ContentDialogFragment && it.isResumed } }
        activity.supportFragmentManager.fragments.filterIsInstance<ContentDialogFragment>().single().binding.labelView.performClick()
        Backend.idleUntil { posts().none { it.id == 3 } }
        assertFalse(Backend.server!!.store().posts.containsKey(3))
        assertEquals(PostStatusEnum.HIDE, post.status)
    }

    @Test
    fun theOwnerLongPressesHisAnswerHidesItAndItLeavesTheDetail() {
        Backend.start()
        Backend.login()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SocialDetailActivity::class.java,
            Intent(app, SocialDetailActivity::class.java).putExtra("KEY_POST_ID", 2)).setup().get()
        val answers = { activity.adapter.items.filterIsInstance<AnswerModel>() }
        Backend.idleUntil { answers().any { it.id == 3 } }
        // The view holder is created and bound by hand at answer 3's position instead of laying
        // the list out, using position 0's view type.
        val row = activity.adapter.createViewHolder(activity.binding.rvAnswer, activity.adapter.getItemViewType(0)) as AnswerViewHolder
        activity.adapter.bindViewHolder(row, answers().indexOfFirst { it.id == 3 })
        row.binding.root.performLongClick()
        val fragments = { activity.supportFragmentManager.fragments }
        Backend.idleUntil { fragments().any { it is PostModerationDialog && it.isResumed } }
        val sheet = fragments().filterIsInstance<PostModerationDialog>().single()
        assertEquals(View.VISIBLE, sheet.binding.frame1.visibility)
        sheet.binding.frame1.performClick()
        Backend.idleUntil { fragments().any { it is ContentDialogFragment && it.isResumed } }
        fragments().filterIsInstance<ContentDialogFragment>().single().binding.labelView.performClick()
        Backend.idleUntil { answers().none { it.id == 3 } }
        assertFalse(Backend.server!!.store().answers.containsKey(3))
    }
}
