/*
 * A single Robolectric test of the admin post feed. It signs in the admin account and awaits
 * getCurrentLoginInfo before the activity starts. It then waits for the feed's items, lays the
 * list out and checks that there is one row per post in the store. Tapping the first row's author
 * action must start ProfileActivity for the author of the newest post.
 */
package com.jalbevan.giaibai.view.user

import android.view.View
import app.databinding.PostItemBinding3
import app.repository.UserRepository
import androidx.databinding.DataBindingUtil
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.user.admin.ActivityAdminActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend

/** The admin post feed that the settings menu's admin entry opens. */
@RunWith(RobolectricTestRunner::class)
class AdminFeedTest {
    @Test
    fun theFeedListsThePostsAndAnAuthorOpensTheirProfile() {
        Backend.start()
        Backend.login("fb-binh-002", "binh-secret", "Facebook")
        Backend.await(Backend.resolve(UserRepository::class).getCurrentLoginInfo())
        val activity = Robolectric.buildActivity(ActivityAdminActivity::class.java).setup().get()
        Backend.idleUntil { activity.adapter.items.isNotEmpty() }
        // Lay the list out so its rows exist.
        val rv = activity.binding.rvAdmin
        // Pull-to-refresh holds the list.
        assertTrue(rv.parent is SwipeRefreshLayout)
        // Rows exist only after measure and layout; 1500 pixels tall gives every stored post a row
        // for the count below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 1500)
        // The row count must equal the number of posts in the store.
        assertEquals(Backend.server!!.store().posts.size, rv.childCount)

        val row = DataBindingUtil.getBinding<PostItemBinding3>(rv.getChildAt(0))!!
        // secondActionView is the row's author action.
        row.secondActionView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        // The first row belongs to the most recently created post, so that post's author is the
        // expected profile.
        val author = Backend.server!!.store().posts.values.maxBy { it.created }.userId
        // The profile is passed as a UserModel under KEY_USER.
        assertEquals(author, (started.getSerializableExtra("KEY_USER") as UserModel).id)
    }
}
