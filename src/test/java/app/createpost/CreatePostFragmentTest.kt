package app.createpost

import android.os.Bundle
import app.repository.PostApiWrapper
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class CreatePostFragmentTest {
    @Before
    fun start() {
        Backend.start()
        UserPrefs(RuntimeEnvironment.getApplication()).setSolverClassId(6)
        Backend.login()
    }

    @Test
    fun aPostWithTextAndCategoryIsStored() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = CreatePostFragment().apply { arguments = Bundle().apply { putSerializable("KEY_TYPE", ViewMode.NORMAL) } }
        fragment.show(activity.supportFragmentManager, "")
        Backend.idleUntil { fragment.isResumed }
        fragment.binding.searchInput.setText("Ngắn")
        fragment.viewModel.category.set(CategoryModel().apply { id = 601; parentId = 6 })
        fragment.binding.titleText.performClick()
        fragment.binding.searchInput.setText("Giải giúp mình bài 3 trang 9 Toán 6 với")
        fragment.binding.titleText.performClick()
        val posts = Backend.server!!.store().posts
        Backend.idleUntil { posts.values.any { it.content == "Giải giúp mình bài 3 trang 9 Toán 6 với" } }
        val post = posts.values.single { it.content == "Giải giúp mình bài 3 trang 9 Toán 6 với" }
        assertEquals(601, post.categoryId)
        assertEquals(1, post.userId)
        assertEquals(1, posts.values.count { it.content == "Giải giúp mình bài 3 trang 9 Toán 6 với" || it.content == "Ngắn" })
        // The NEWEST tab's request lists it first.
        val newest = Backend.await(Backend.resolve(PostApiWrapper::class).fetchList(mapOf("SkipCount" to "0", "MaxResultCount" to "10"), listOf(), listOf()))
        assertEquals(post.id, newest[0].id)
    }
}
