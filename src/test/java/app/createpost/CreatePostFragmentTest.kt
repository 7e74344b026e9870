/*
 * Robolectric tests of the new-post form against the test backend, signed in as user 1 with class
 * 6 chosen. Each test opens CreatePostFragment as a dialog over MainActivity and fills it through
 * its binding, its view model and the helper dialogs its rows open. It submits with the form's
 * submit view, then reads the posts and the user's balance from the backend's store. The stored
 * user starts with 30 diamonds and 3 tickets, so the rewards a post offers show up as a lower
 * balance.
 */
package app.createpost

import android.os.Bundle
import app.dialog.ErrorDialogFragment
import app.repository.PostApiWrapper
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.view.MainActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileFragmentBinding
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.RootClass
import dialogs.CategoryPickerDialog
import dialogs.RewardDiamondDialog
import dialogs.RewardTicketDialog
import dialogs.SuggestDialog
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
        // The first submit, with only the short text, must store nothing; the count at the end of
        // the test checks this.
        val (activity, fragment) = openForm()
        fragment.binding.searchInput.setText("Ngắn")
        fragment.viewModel.category.set(CategoryModel().apply { id = 601; parentId = 6 })
        (fragment.binding as ProfileFragmentBinding).mboundView12.performClick()
        fragment.binding.searchInput.setText("Giải giúp mình bài 3 trang 9 Toán 6 với")
        // A photo comes back from the picker, its row is shown, and it goes with the post.
        val photo = java.io.File(activity.cacheDir, "bai3.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // A three-byte file written to the cache comes back in the result bundle under
        // PhotoPickerActivity.KEY_RESULTS, as the gallery launcher receives it.
        fragment.galleryLauncher.onPerformAction(Bundle().apply { putSerializable(PhotoPickerActivity.KEY_RESULTS, arrayListOf(PhotoSelected(photo, ""))) })
        // The selected photo shows as one row in the form's list before the form is submitted.
        Backend.idleUntil { fragment.binding.listTwo.childCount == 1 }
        assertEquals(1, fragment.binding.listTwo.childCount)
        (fragment.binding as ProfileFragmentBinding).mboundView12.performClick()
        val posts = Backend.server!!.store().posts
        // Waits until the backend has stored the post; single then checks there is exactly one
        // with that text.
        Backend.idleUntil { posts.values.any { it.content == "Giải giúp mình bài 3 trang 9 Toán 6 với" } }
        val post = posts.values.single { it.content == "Giải giúp mình bài 3 trang 9 Toán 6 với" }
        assertEquals(601, post.categoryId)
        assertEquals(1, post.photos.size)
        assertEquals(1, post.userId)
        // Only one post has either text, so the short attempt was refused.
        assertEquals(1, posts.values.count { it.content == "Giải giúp mình bài 3 trang 9 Toán 6 với" || it.content == "Ngắn" })
        // The NEWEST tab's request lists it first.
        val newest = Backend.await(Backend.resolve(PostApiWrapper::class).fetchList(mapOf("SkipCount" to "0", "MaxResultCount" to "10"), listOf(), listOf()))
        assertEquals(post.id, newest[0].id)
    }

    /** The new-post form, open over the main screen. */
    private fun openForm(): Pair<MainActivity, CreatePostFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // KEY_TYPE NORMAL opens the form for a new post.
        val fragment = CreatePostFragment().apply { arguments = Bundle().apply { putSerializable("KEY_TYPE", ViewMode.NORMAL) } }
        fragment.show(activity.supportFragmentManager, "")
        // Once the fragment is resumed, its views and view model are ready to fill.
        Backend.idleUntil { fragment.isResumed }
        return activity to fragment
    }

    /** Taps row [i] of [adapter] as the adapter binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun tap(fragment: CreatePostFragment, adapter: RecyclerView.Adapter<*>, i: Int) {
        val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The row is created under a bare FrameLayout and bound outside any RecyclerView, so its
        // click reaches the adapter's handler whether or not a list has laid the row out.
        val row = a.createViewHolder(android.widget.FrameLayout(fragment.requireActivity()), a.getItemViewType(i))
        a.bindViewHolder(row, i)
        row.itemView.performClick()
        // Idling lets any dialog the click opens attach before the caller looks it up.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun theDialogsPickTextCategoryAndRewards() {
        // The class list comes from a hidden asset: the test puts class 6 in its place.
        BaseApplication.rootClassById[6] = RootClass(6, "", false, "Lớp 6", 0, 6, "6", 1, null)
        val (activity, fragment) = openForm()
        // The wait passes once the form has loaded the categories of class 6, which the category
        // picker then lists.
        Backend.idleUntil { BaseApplication.rootClassById[6]!!.categores != null }
        val dialogs = { activity.supportFragmentManager.fragments }
        val form = fragment.binding as ProfileFragmentBinding
        // The form shows each pick: the suggestion as the text, the category row, the rewards.
        tap(fragment, fragment.funcAdapter, ItemType.SUGGEST.ordinal)
        tap(fragment, dialogs().filterIsInstance<SuggestDialog>().single().adapter, 0)
        // The first suggestion becomes the form's text.
        Backend.idleUntil { form.searchInput.text.toString() == "Giải giúp mình bài này với" }
        form.mboundView11.performClick()
        Backend.idleUntil { dialogs().any { it is CategoryPickerDialog && it.isResumed } }
        tap(fragment, dialogs().filterIsInstance<CategoryPickerDialog>().single().subjectAdapter, 0)
        // The first subject picked sets the category row, whose text starts with the subject name.
        Backend.idleUntil { form.mboundView11.text.startsWith("Toán") }
        tap(fragment, fragment.funcAdapter, ItemType.GIFT_DIAMOND.ordinal)
        // Reward row 2 and ticket row 1 give 10 diamonds and 1 ticket, as the form's labels then
        // show.
        tap(fragment, dialogs().filterIsInstance<RewardDiamondDialog>().single().adapter, 2)
        tap(fragment, fragment.funcAdapter, ItemType.GIFT_TICKET.ordinal)
        tap(fragment, dialogs().filterIsInstance<RewardTicketDialog>().single().adapter, 1)
        Backend.idleUntil { form.countText.isShown && form.emptyText.isShown }
        assertEquals("10 kim cương" to "1 vé", form.countText.text.toString() to form.emptyText.text.toString())
        form.mboundView12.performClick()
        val posts = Backend.server!!.store().posts
        Backend.idleUntil { posts.values.any { it.content == "Giải giúp mình bài này với" } }
        val post = posts.values.single { it.content == "Giải giúp mình bài này với" }
        // The post keeps category 601 and both rewards, and the stored user's balance drops by
        // them: 30 − 10 = 20 diamonds and 3 − 1 = 2 tickets.
        assertEquals(Triple(601, 10, 1), Triple(post.categoryId, post.rewardDiamond, post.rewardTicket))
        assertEquals(20 to 2, Backend.server!!.store().users.getValue(1).let { it.diamond to it.ticket })
    }

    @Test
    fun aFlaggedWordComesBackCensoredInTheForm() {
        val (_, fragment) = openForm()
        val form = fragment.binding as ProfileFragmentBinding
        form.searchInput.setText("Bạn ngu quá, giải giúp mình bài này")
        fragment.viewModel.category.set(CategoryModel().apply { id = 601; parentId = 6 })
        form.mboundView12.performClick()
        // The flagged word comes back masked in the form's text.
        Backend.idleUntil { form.searchInput.text.toString() == "Bạn *** quá, giải giúp mình bài này" }
        // No post holding the sentence's tail is stored.
        assertEquals(0, Backend.server!!.store().posts.values.count { it.content.contains("quá, giải giúp") })
    }

    @Test
    fun aNormalUserAttachesOnePhotoOnly() {
        val (activity, fragment) = openForm()
        // With one photo already selected, a normal account is at its limit, and the photo row
        // shows the error dialog.
        fragment.viewModel.selectedPhotos.value = arrayListOf(PhotoSelected(null, ""))
        tap(fragment, fragment.funcAdapter, ItemType.PHOTO.ordinal)
        val error = { activity.supportFragmentManager.fragments.filterIsInstance<ErrorDialogFragment>().singleOrNull() }
        Backend.idleUntil { error()?.view != null }
        // The dialog's KEY_ERROR argument holds the limit message for normal accounts.
        assertEquals("Tài khoản thường chỉ được đính kèm 1 ảnh, hãy nâng cấp VIP để đính kèm thêm", error()!!.requireArguments().getString("KEY_ERROR"))
    }
}
