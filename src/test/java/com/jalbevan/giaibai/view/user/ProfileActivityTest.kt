/*
 * Exercises ProfileActivity against the server Backend starts: an admin banning and unbanning
 * another user, the signed-in user's own profile listing their posts, and the ticket tab's avatar
 * opening the own profile. Each test signs in before the activity is built, so it starts with the
 * account already stored. The helpers banDialog and confirm open the ban dialog and tap the
 * confirm dialog, each idling the main looper until the fragment appears or goes, since every step
 * answers asynchronously. Results are checked both on screen and in the server's store.
 */
package com.jalbevan.giaibai.view.user

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import api.UserApi
import app.databinding.AccountLockBinding
import app.databinding.ProfileFragmentBinding2
import app.dialog.ContentDialogFragment
import app.dialog.SucceedDialog
import app.report.UserBanFragment
import app.ads3.TicketFragment
import app.databinding.FragmentUserHomeBinding
import app.main.MainTab
import app.storage.UserPrefs
import com.jalbevan.giaibai.view.MainActivity
import org.robolectric.Shadows.shadowOf
import app.repository.UserRepository
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    @Before
    fun start() = Backend.start()

    @Test
    fun anAdminSeesTheFullDetailAndBansThenUnbans() {
        // Account 2 signs in through Facebook, and getCurrentLoginInfo must finish too, before the
        // activity is built; banDialog later asserts the ban control is visible for this viewer.
        Backend.login("fb-binh-002", "binh-secret", "Facebook")
        Backend.await(Backend.resolve(UserRepository::class).getCurrentLoginInfo())
        // The profile to open is fetched by its string key and passed whole in the intent under
        // KEY_USER.
        val other = Backend.await(Backend.resolve(UserApi::class).getProfileById("hs-cuong"))
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java).putExtra("KEY_USER", other)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        // The view model loads the full detail after creation; waiting for it keeps the
        // banned-state read from seeing a value not yet loaded.
        Backend.idleUntil { activity.viewModel.fullDetail != null }
        assertFalse(activity.viewModel.bannedState.get()!!)
        // The server's own record of the opened user, under key 3 in the store's users map, is
        // held so the ban can be read without going through the app.
        val stored = Backend.server!!.store().users[3]!!

        // Ban for 3 days from the profile's ban control, then lift it.
        banDialog(activity).let { it.daysInput.setText("3"); it.titleText.performClick() }
        // Neither action reaches the server until the confirm dialog's OK is tapped.
        confirm(activity)
        Backend.idleUntil { stored.bannedUntil != null }
        assertNotNull(stored.bannedUntil)
        // The success dialog's tap closes the ban dialog, and the profile reloads its banned state.
        Backend.idleUntil { (activity.supportFragmentManager.findFragmentByTag("SucceedDialog") as SucceedDialog?)?.view != null }
        val succeed = activity.supportFragmentManager.findFragmentByTag("SucceedDialog") as SucceedDialog
        // Its text stands on a panel, as in the other dialogs.
        assertNotNull(succeed.binding.root.background)
        // The next wait needs both the banned flag set and the ban dialog removed; only this tap
        // brings both about.
        succeed.binding.firstView.performClick()
        Backend.idleUntil { activity.viewModel.bannedState.get() == true && activity.supportFragmentManager.findFragmentByTag("UserBanFragment") == null }
        val shown = (activity.binding as ProfileFragmentBinding2)
        // The banner can become visible after the flag does, so the test waits for it, then
        // expects the view model's ban message verbatim.
        Backend.idleUntil { shown.errorContainer.visibility == View.VISIBLE }
        assertEquals(activity.viewModel.banMessage.get(), shown.errorText.text.toString())
        // Reopens the ban dialog and takes the unban action; after the confirm, the store's
        // bannedUntil goes back to null.
        banDialog(activity).subtitleText.performClick()
        confirm(activity)
        Backend.idleUntil { stored.bannedUntil == null }
        assertNull(stored.bannedUntil)
    }

    @Test
    fun theOwnProfileListsTheUsersPosts() {
        // The default account signs in; on its own profile the ban control must be GONE.
        Backend.login()
        Backend.await(Backend.resolve(UserRepository::class).getCurrentLoginInfo())
        val me = Backend.await(Backend.resolve(UserApi::class).getProfile())
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java).putExtra("KEY_USER", me)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        Backend.idleUntil { activity.adapterFeed.items.isNotEmpty() }
        // Expected posts are every stored post whose userId equals the profile's id; the adapter
        // must hold exactly that set, order ignored.
        val mine = Backend.server!!.store().posts.values.filter { it.userId == me.id }.map { it.id }.toSet()
        assertEquals(mine, activity.adapterFeed.items.map { (it as PostModel).id }.toSet())
        assertEquals(View.GONE, (activity.binding as ProfileFragmentBinding2).banButton.visibility)
        // Laid out, the list shows a row per post.
        val list = activity.binding.rvQuestAnswer
        // Robolectric lays nothing out by itself, so the list is measured and laid out at 480 by
        // 800 to make the RecyclerView create its rows; the assertion expects a child for every
        // post within that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertEquals(mine.size, list.childCount)
    }

    @Test
    fun theGameTabAvatarOpensTheOwnProfileHeadedByItsUser() {
        Backend.login()
        val prefs = UserPrefs(RuntimeEnvironment.getApplication())
        prefs.setSolverClassId(6)
        // The cached bottom-menu tag selects the ticket tab, whose fragment is then looked up by
        // that same tag.
        prefs.prefs.edit().putString("cache_tag_menu_bottom", MainTab.TICKET.tag).apply()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = main.supportFragmentManager.findFragmentByTag(MainTab.TICKET.tag) as TicketFragment
        // The name was changed elsewhere: the profile shows the one its own request answers.
        Backend.server!!.store().users.getValue(1).displayName = "An Mới"
        (tab.binding as FragmentUserHomeBinding).binding2.performClick()
        // The avatar click starts an activity; its intent is taken from the shadow and used to
        // build the profile, as the system would.
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val binding = activity.binding as ProfileFragmentBinding2
        // Both the header text and the view model's user must carry the name now on the server;
        // the error banner must stay hidden.
        Backend.idleUntil { binding.titleText.text.toString().startsWith("An Mới") && activity.viewModel.userLiveData.value?.displayName == "An Mới" }
        assertEquals(View.GONE, binding.errorContainer.visibility)
        // Laid out, the list starts below the app bar.
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        // With the whole window laid out at 480 by 800, the content's top may not sit above the
        // app bar's bottom, so the bar covers none of the list.
        assertTrue(binding.contentContainer.top >= binding.appBar.bottom)
    }

    /**
     * Asserts the ban control is visible before clicking, so a viewer without it fails here
     * instead of timing out on a dialog that never opens. It then waits for the UserBanFragment's
     * view and returns the binding already attached to it, through which the caller types days and
     * taps ban or unban.
     */
    private fun banDialog(activity: ProfileActivity): AccountLockBinding {
        val control = (activity.binding as ProfileFragmentBinding2).banButton
        assertEquals(View.VISIBLE, control.visibility)
        control.performClick()
        val dialog = { activity.supportFragmentManager.findFragmentByTag("UserBanFragment") as UserBanFragment? }
        Backend.idleUntil { dialog()?.view != null }
        return DataBindingUtil.getBinding(dialog()!!.requireView())!!
    }

    private fun confirm(activity: ProfileActivity) {
        // Waits until the confirm dialog has a view, taps its label view, then waits until it is
        // removed, so the caller's next wait starts after the confirmation was handled.
        Backend.idleUntil { (activity.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ContentDialogFragment?)?.view != null }
        (activity.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ContentDialogFragment).binding.labelView.performClick()
        Backend.idleUntil { activity.supportFragmentManager.findFragmentByTag("ConfirmDialog") == null }
    }
}
