/*
 * Robolectric tests of the post detail screen, run against the in-process Backend and its Store.
 * Before each test the backend starts and one account signs in. The open helper starts the
 * activity on a post id and waits until both the post and its answers have arrived. Each test then
 * acts on views and checks the effect in two places: in the server's Store, and in the views or
 * adapter. Backend.idleUntil waits out each asynchronous round trip, and rows lays the answer list
 * out so its row bindings can be read.
 */
package com.jalbevan.giaibai.view.social

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ItemAnswerBinding
import app.databinding.PostDetailBinding
import app.social.photo.PhotoDetailFragment
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.jalbevan.giaibai.model.PostModel
import server.Store
import testing.Backend
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class SocialDetailActivityTest {
    @Before
    fun start() {
        Backend.start()
        // The like checks below look for id 3 in the store's likes sets, which is the id this
        // account has there.
        Backend.login("google-cuong-003", "cuong-secret")
    }

    private fun open(postId: Int): SocialDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        // The post id travels as the KEY_POST_ID extra, and setup() takes the activity through
        // create, start and resume before any test code runs.
        val activity = Robolectric.buildActivity(SocialDetailActivity::class.java,
            Intent(app, SocialDetailActivity::class.java).putExtra("KEY_POST_ID", postId)).setup().get()
        // Waits for the post and at least one answer, so callers can read items[0] without racing
        // the load.
        Backend.idleUntil { activity.viewModel.postModelLiveData.value != null && activity.adapter.items.isNotEmpty() }
        return activity
    }

    /** Lays the answer list out and gives its rows' bindings. */
    private fun rows(activity: SocialDetailActivity): List<ItemAnswerBinding> {
        val list = activity.binding.rvAnswer
        // A RecyclerView binds no child views until it is measured and laid out; 480 by 1600
        // pixels leaves room for the rows these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        // mapNotNull drops any child that carries no ItemAnswerBinding.
        return (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ItemAnswerBinding>(list.getChildAt(it)) }
    }

    @Test
    fun theDetailShowsItsAnswersAndALikeCounts() {
        val activity = open(1)
        // Post 1's first adapter item is answer 1.
        assertEquals(1, (activity.adapter.items[0] as AnswerModel).id)
        // The answers came: the pull-to-refresh spinner stops.
        assertFalse(activity.binding.swipeRefresh.isRefreshing)
        // Not an admin: no mark-as-answer action.
        assertFalse(activity.adapter.showActions)
        // The header shows the post; its like control likes it, and a second tap takes it back.
        assertEquals(Backend.server!!.store().posts[1]!!.content, activity.binding.postContent.text.toString())
        activity.binding.postLike.performClick()
        val post = Backend.server!!.store().posts[1]!!
        // Waiting on the store's likes set, not on the view, proves the like reached the server.
        Backend.idleUntil { 3 in post.likes }
        // The selected state reflects the like only after that round trip.
        assertTrue(activity.binding.postLike.isSelected)
        activity.binding.postLike.performClick()
        // The second tap must remove user 3's id from the same set.
        Backend.idleUntil { 3 !in post.likes }
        assertFalse(activity.binding.postLike.isSelected)
        // An answer's like icon shows on every answer, and likes it.
        val row = rows(activity)[0]
        // isShown is true only if the icon and every ancestor are visible.
        assertTrue(row.replyIcon.isShown)
        row.replyIcon.performClick()
        // The answer's own likes set in the store takes the user's id.
        Backend.idleUntil { 3 in Backend.server!!.store().answers[1]!!.likes }
    }

    @Test
    fun theComposerRefusesAShortAnswerAndStoresALongerOne() {
        val activity = open(1)
        val answers = Backend.server!!.store().answers
        // The size is taken first so that the refused answer can be shown to store nothing.
        val before = answers.size
        // A post without a photo is answered from the header's answer field.
        activity.binding.answerField.performClick()
        // The composer is a PhotoDetailFragment; its views exist only once it is resumed.
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is PhotoDetailFragment && it.isResumed } }
        val composer = activity.supportFragmentManager.fragments.filterIsInstance<PhotoDetailFragment>().single()
        composer.viewModel.contentField.set("Ngắn")
        // Setting the observable field and then executing pending bindings puts the text into the
        // views before the send tap reads it.
        composer.binding.executePendingBindings()
        (composer.binding as PostDetailBinding).textView.performClick()
        // Only the main looper is drained here, so a refused answer must leave the store's count
        // unchanged.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, answers.size)
        composer.viewModel.contentField.set("Tập hợp A = {0; 1; 2; 3; 4}")
        composer.binding.executePendingBindings()
        (composer.binding as PostDetailBinding).textView.performClick()
        // Two adapter items, the old answer plus the new one, show the list took the answer
        // without being reopened.
        Backend.idleUntil { activity.adapter.items.size == 2 }
        assertEquals("Tập hợp A = {0; 1; 2; 3; 4}", answers.values.last().content)
        assertEquals(2, activity.adapter.items.size)
    }

    @Test
    fun theComposerOffersASignedOutReaderTheLogin() {
        (RuntimeEnvironment.getApplication() as BaseApplication).logout()
        val activity = open(1)
        activity.binding.answerField.performClick()
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is PhotoDetailFragment && it.isResumed } }
        val composer = activity.supportFragmentManager.fragments.filterIsInstance<PhotoDetailFragment>().single().binding as PostDetailBinding
        composer.executePendingBindings()
        // The hashtag row is hidden for a signed-out reader, and the login hint and button take
        // its place.
        assertEquals(View.GONE, composer.hashTag.visibility)
        assertEquals("Bạn cần đăng nhập để dùng chức năng này.", composer.loginHint.text.toString())
        assertTrue(composer.loginHint.isShown && composer.loginButton.isShown)
        // The button's label is its first child, a TextView.
        assertEquals("Đăng nhập", (composer.loginButton.getChildAt(0) as android.widget.TextView).text.toString())
        composer.loginButton.performClick()
        // The login tap starts LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anAdminMarksAnAnswerAndThePostGoesBackToTheFeed() {
        // This account is the admin, user 2, so the adapter shows the mark-as-answer actions.
        Backend.login("fb-binh-002", "binh-secret", "Facebook")
        // The asker (the admin, user 2) answered his own post too: that answer is offered no mark.
        Backend.server!!.store().answers[10] = Store.Answer().apply { id = 10; postId = 2; userId = 2; content = "Tự trả lời"; created = LocalDateTime.now().minusDays(1) }
        val activity = open(2)
        assertTrue(activity.adapter.showActions)
        // This is a lambda, because rows are rebound after each change and must be read fresh each
        // time.
        val rows = { rows(activity) }
        // Post 2 then has two answers on screen: answer 3 and the inserted answer 10.
        Backend.idleUntil { rows().size == 2 }
        val own = rows().single { it.answer.id == 10 }
        assertEquals(View.GONE, own.footerRow.visibility)
        val other = rows().single { it.answer.id == 3 }
        assertEquals(View.VISIBLE, other.footerRow.visibility)
        // Tapping the footer of answer 3 marks it as the chosen answer.
        other.footerRow.performClick()
        val answer = Backend.server!!.store().answers[3]!!
        // The test waits for both the stored flag and the row's rebinding, in which the footer
        // hides once the answer is marked.
        Backend.idleUntil { answer.isAnswer && rows().single { it.answer.id == 3 }.footerRow.visibility == View.GONE }
        // Marked without a refresh: the row shows it is the chosen answer.
        assertEquals(View.VISIBLE, rows().single { it.answer.id == 3 }.likeContainer.visibility)
        // Marking an answer also sets the post's resolved flag in the store.
        assertTrue(Backend.server!!.store().posts[2]!!.resolved)
        activity.onBackPressed()
        // On back, the screen returns the updated post as a PostModel under KEY_FEED.
        val result = shadowOf(activity).resultIntent.getSerializableExtra("KEY_FEED") as PostModel
        // A total of 2 counts answer 3 and the inserted answer 10.
        assertEquals(2 to 2, result.id to result.totalAnswers)
    }
}
