package com.jalbevan.giaibai.view.social

import android.content.Intent
import android.os.Looper
import app.databinding.PostDetailBinding
import app.social.photo.PhotoDetailFragment
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.model.Photo
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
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
import app.adapter3.AnswerViewHolder
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class SocialDetailActivityTest {
    @Before
    fun start() {
        Backend.start()
        Backend.login("google-cuong-003", "cuong-secret")
    }

    private fun open(postId: Int): SocialDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SocialDetailActivity::class.java,
            Intent(app, SocialDetailActivity::class.java).putExtra("KEY_POST_ID", postId)).setup().get()
        Backend.idleUntil { activity.viewModel.postModelLiveData.value != null && activity.adapter.items.isNotEmpty() }
        return activity
    }

    @Test
    fun theDetailShowsItsAnswersAndALikeCounts() {
        val activity = open(1)
        assertEquals(1, (activity.adapter.items[0] as AnswerModel).id)
        // Not an admin: no mark-as-answer action.
        assertFalse(activity.adapter.showActions)
        activity.toggleLike()
        val post = Backend.server!!.store().posts[1]!!
        Backend.idleUntil { 3 in post.likes }
        assertTrue(3 in post.likes)
    }

    @Test
    fun theComposerRefusesAShortAnswerAndStoresALongerOne() {
        val activity = open(1)
        val answers = Backend.server!!.store().answers
        val before = answers.size
        activity.showPhotoDetail(Photo(""))
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { it is PhotoDetailFragment && it.isResumed } }
        val composer = activity.supportFragmentManager.fragments.filterIsInstance<PhotoDetailFragment>().single()
        composer.viewModel.contentField.set("Ngắn")
        composer.binding.executePendingBindings()
        (composer.binding as PostDetailBinding).textView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, answers.size)
        composer.viewModel.contentField.set("Tập hợp A = {0; 1; 2; 3; 4}")
        composer.binding.executePendingBindings()
        (composer.binding as PostDetailBinding).textView.performClick()
        Backend.idleUntil { activity.adapter.items.size == 2 }
        assertEquals("Tập hợp A = {0; 1; 2; 3; 4}", answers.values.last().content)
        assertEquals(2, activity.adapter.items.size)
    }

    @Test
    fun anAdminMarksAnAnswerAndThePostGoesBackToTheFeed() {
        Backend.login("fb-binh-002", "binh-secret", "Facebook")
        val activity = open(2)
        assertTrue(activity.adapter.showActions)
        val row = activity.adapter.createViewHolder(activity.binding.rvAnswer, activity.adapter.getItemViewType(0)) as AnswerViewHolder
        activity.adapter.bindViewHolder(row, 0)
        row.binding.footerRow.performClick()
        val answer = Backend.server!!.store().answers[3]!!
        Backend.idleUntil { answer.isAnswer && (activity.adapter.items[0] as AnswerModel).isAnswer }
        assertTrue(Backend.server!!.store().posts[2]!!.resolved)
        activity.onBackPressed()
        val result = shadowOf(activity).resultIntent.getSerializableExtra("KEY_FEED") as PostModel
        assertEquals(2 to 1, result.id to result.totalAnswers)
    }
}
