/*
 * Checks the ranking dialog RankFragment over MainActivity: its pager's pages each list the
 * server's ranking, and tapping a row opens that user's profile. The test signs in, shows the
 * dialog and finds each page as the RankingFragment child whose tab index matches. ids waits until
 * that page's adapter has items and returns only the RankModel ids, skipping other item types.
 */
package ranking

import android.os.Looper
import android.view.View
import app.list.RankingFragment
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.RankModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.MainActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import java.time.Duration

/** The social ranking's tabs, each from the stand-in's state, and a row's tap. */
@RunWith(RobolectricTestRunner::class)
class RankFragmentTest {
    @Before
    fun start() = Backend.start()

    @Test
    fun eachTabListsTheStandInsRankingAndARowOpensTheProfile() {
        Backend.login()
        UserPrefs(RuntimeEnvironment.getApplication()).setSolverClassId(6)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = RankFragment()
        dialog.show(activity.supportFragmentManager, "")
        // Runs the main looper through one second of its clock so the dialog's pager and first
        // pages can be created before page lookups.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // single fails if no child, or more than one, has that tab index.
        fun page(i: Int) = dialog.childFragmentManager.fragments.filterIsInstance<RankingFragment>().single { it.viewModel.tabRank.index == i }
        fun ids(i: Int): List<Int> {
            Backend.idleUntil { page(i).rankingAdapter.items.isNotEmpty() }
            return page(i).rankingAdapter.items.filterIsInstance<RankModel>().map { it.id }
        }
        // Bình has answered more this week; she also holds more diamonds (200 against 30).
        assertEquals(listOf(2, 1), ids(0))
        // Selecting page 2 lets its fragment exist and load; ids then waits for its rows.
        dialog.binding.pager.currentItem = 2
        assertEquals(listOf(2, 1), ids(2))
        // Tab 1 is checked only by its label.
        assertEquals("Tổng Giúp", dialog.binding.tabs.getTabAt(1)!!.text)

        val list = page(0).binding.list
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // Position 1 is the second row, user 1; its click must start ProfileActivity with that
        // user serialized under KEY_USER.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, opened.component!!.className)
        assertEquals(1, (opened.getSerializableExtra("KEY_USER") as UserModel).id)
    }
}
