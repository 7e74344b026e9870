/*
 * Tests the social feed tab of MainActivity against the test Backend. @Before picks class 6 and
 * stores social as the bottom tab, so openFeed can cast the fragment found under that tag to
 * FeedFragment. Tests read the pager's first page, a SocialTabFragment, and filter its adapter
 * items to PostModel. firstRow lays that page's list out so rows exist whose bindings can be
 * tapped. The tests cover paging, opening and liking a row, the header's balance after a rewarded
 * post, signing in (which adds a third page), and narrowing by a filter. They read and change
 * server state directly through Backend's store.
 */
package app.feed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.PostItemBinding2
import app.answers.SocialTabFragment
import app.createpost.CreatePostFragment
import app.databinding.ProfileFragmentBinding
import app.filter.FilterDialogFragment
import app.main.MainTab
import app.repository.UserRepository
import app.storage.UserPrefs
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.view.MainActivity
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import com.jalbevan.giaibai.view.user.diamond.MyDiamondActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Store
import testing.Backend
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {
    @Before
    fun start() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        UserPrefs(app).setSolverClassId(6)
        UserPrefs(app).prefs.edit().putString("cache_tag_menu_bottom", "social").commit()
    }

    private fun openFeed(): FeedFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentByTag("social") as FeedFragment
    }

    /** Lays the page's list out so its rows exist, and gives the first row. */
    private fun firstRow(page: SocialTabFragment): PostItemBinding2 {
        val list = page.binding.rvQuestAnswer
        // A RecyclerView creates no child rows until it is measured and laid out, so without these
        // two calls getChildAt(0) would return null. The fixed 480 x 800 size gives it room for at
        // least the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return DataBindingUtil.getBinding(list.getChildAt(0))!!
    }

    @Test
    fun theFeedListsTenPostsAPageAndLoadsTheNext() {
        val store = Backend.server!!.store()
        // getOrPut leaves any stored post with the same id as it is. The ids 9001 to 9011 are
        // eleven new posts, so with ten posts a page the first page holds 9011 down to 9002. That
        // leaves 9001 for the next page, which is why it is expected there together with seeded
        // posts 1, 2 and 3.
        for (id in 9001..9011) store.posts.getOrPut(id) {
            Store.Post().apply { this.id = id; userId = 2; categoryId = 601; rootCategoryId = 6; type = 1; content = "Bài $id"; created = LocalDateTime.now() }
        }
        val feed = openFeed()
        // Logged out: no VIEWED tab.
        assertEquals(2, feed.pagerAdapter.count)
        val page = feed.pagerAdapter.fragments[0] as SocialTabFragment
        val posts = { page.feedAdapter.items.filterIsInstance<PostModel>() }
        Backend.idleUntil { posts().isNotEmpty() }
        assertEquals(10, posts().size)
        assertEquals(9011, posts()[0].id)
        // The next page is requested by calling the adapter's load-more listener directly instead
        // of scrolling the list.
        page.feedAdapter.loadMoreListener!!.onLoadMore(1)
        Backend.idleUntil { posts().size > 10 }
        val ids = posts().map { it.id }
        assertTrue(ids.containsAll(listOf(9001, 1, 2, 3)))

        // Laid out, a row shows its post; its open button opens the post's detail.
        val row = firstRow(page)
        assertEquals("Bài 9011", row.authorText.text.toString())
        // Tapping this view starts SocialDetailActivity with the row's PostModel serialised under
        // KEY_FEED, as the assertions below read it back.
        row.mboundView20.performClick()
        val detail = shadowOf(feed.requireActivity()).nextStartedActivity
        assertEquals(SocialDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(9011, (detail.getSerializableExtra("KEY_FEED") as PostModel).id)

        // The diamonds button of a logged-out user opens the login screen.
        feed.binding.myDiamondLayout.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(feed.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRowsLikeIconLikesThePost() {
        Backend.login()
        // The repository's fetch of the signed-in account is awaited before the feed is built.
        Backend.await(Backend.resolve(UserRepository::class).getCurrentLoginInfo())
        val page = openFeed().pagerAdapter.fragments[0] as SocialTabFragment
        Backend.idleUntil { page.feedAdapter.items.isNotEmpty() }
        val row = firstRow(page)
        val post = Backend.server!!.store().posts[row.post!!.id]!!
        // toSet takes a copy of the likes now, because post.likes is the store's live collection
        // and changes as the server handles the tap.
        val before = post.likes.toSet()
        row.shareIcon.performClick()
        Backend.idleUntil { post.likes.size > before.size }
        // The signed-in account (user 1) is added to the post's likes; a second tap takes it back.
        assertEquals(before + 1, post.likes.toSet())
        row.shareIcon.performClick()
        Backend.idleUntil { post.likes.size == before.size }
        assertEquals(before, post.likes.toSet())
    }

    @Test
    fun aPostWithADiamondRewardLowersTheHeadersBalance() {
        Backend.login()
        Backend.await(Backend.resolve(UserRepository::class).getCurrentLoginInfo())
        val feed = openFeed()
        Backend.idleUntil { feed.binding.diamondText.text.toString() == "30" }
        feed.binding.createPostLayout.performClick()
        // Idling the main looper runs the pending fragment transaction, so CreatePostFragment
        // exists when it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val form = feed.requireActivity().supportFragmentManager.fragments.filterIsInstance<CreatePostFragment>().single()
        form.binding.searchInput.setText("Giải giúp mình bài 5 trang 12 Toán 6 với")
        // Category 601 under parent 6 belongs to class 6, the class chosen in start().
        form.viewModel.category.set(CategoryModel().apply { id = 601; parentId = 6 })
        form.viewModel.diamondCost.set(10)
        (form.binding as ProfileFragmentBinding).mboundView12.performClick()
        // The header started at 30 diamonds; a post offering 10 is expected to bring it to 30 - 10
        // = 20.
        Backend.idleUntil { feed.binding.diamondText.text.toString() == "20" }
    }

    @Test
    fun theFeedTabShownLaterLoadsItsFirstPage() {
        // Starting on the solver tab leaves the feed unshown until its tab is clicked, so this
        // test checks the first page still loads when the feed appears later.
        UserPrefs(RuntimeEnvironment.getApplication()).prefs.edit().putString("cache_tag_menu_bottom", "solver").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(MainTab.SOCIAL.id)!!.performClick()
        val feed = activity.supportFragmentManager.findFragmentByTag("social") as FeedFragment
        // The cast is nullable and the chain uses safe calls, because the page or its adapter may
        // not exist yet while the condition is being retried.
        Backend.idleUntil { (feed.pagerAdapter.fragments[0] as SocialTabFragment?)?.feedAdapter?.items?.any { it is PostModel } == true }
    }

    @Test
    fun signingInFromTheHeaderShowsTheUserAndTheViewedTabAndLikesWork() {
        val feed = openFeed()
        assertEquals(2, feed.pagerAdapter.count)
        val page = feed.pagerAdapter.fragments[0] as SocialTabFragment
        Backend.idleUntil { page.feedAdapter.items.isNotEmpty() }
        // The first post is kept by reference: the later !== check passes only once the adapter
        // holds a newly loaded object, even if its data is unchanged.
        val signedOut = page.feedAdapter.items.first { it is PostModel }
        feed.binding.myDiamondLayout.performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(feed.requireActivity()).nextStartedActivity).setup().get()
        (login.findViewById<View>(R.id.eventAnimation)!!.parent as View).performClick()
        val request = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("idToken", "google-an-001").putExtra("email", "an-secret"))
        // Signing in adds a third page, titled by getPageTitle(2).
        Backend.idleUntil { feed.pagerAdapter.count == 3 }
        assertEquals("Đã Xem", feed.pagerAdapter.getPageTitle(2))
        assertEquals(View.VISIBLE, feed.binding.diamondText.visibility)
        feed.binding.myDiamondLayout.performClick()
        assertEquals(MyDiamondActivity::class.java.name, shadowOf(feed.requireActivity()).nextStartedActivity.component!!.className)
        // The shown page reloads for the user; its like then flips its row and likes the post for the signed-in user 1.
        Backend.idleUntil { page.feedAdapter.items.first { it is PostModel } !== signedOut }
        val row = firstRow(page)
        val post = Backend.server!!.store().posts[row.post!!.id]!!
        row.shareIcon.performClick()
        // currentUserLiked is asserted straight after the tap, before the server's likes are
        // waited for, so the row's model changes ahead of the server.
        assertTrue(row.post!!.currentUserLiked)
        Backend.idleUntil { 1 in post.likes }
    }

    @Test
    fun aFilterNarrowsTheFeed() {
        val feed = openFeed()
        val page = feed.pagerAdapter.fragments[0] as SocialTabFragment
        Backend.idleUntil { page.feedAdapter.items.isNotEmpty() }
        feed.binding.firstChip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = feed.childFragmentManager.fragments.filterIsInstance<FilterDialogFragment>().single()
        // The test pairs index 11 of classChecked with root category 12, and tapping resetButton
        // is what applies the choice. Only post 2 is expected to remain.
        filter.classChecked[11] = true
        filter.binding.resetButton.performClick()
        val posts = { page.feedAdapter.items.filterIsInstance<PostModel>() }
        Backend.idleUntil { posts().none { it.rootCategoryId != 12 } }
        assertEquals(listOf(2), posts().map { it.id })
    }
}
