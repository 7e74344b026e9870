/*
 * Exercises the game ranking dialog end to end. In the first test a score is submitted and
 * finished through EventRepository so the backend holds it; RankFragment is then shown over
 * MainActivity and its per-period RankingFragment pages are read. The local helpers find the page
 * for a period and poll until its adapter holds rows, returning (id, score) pairs. The second test
 * starts signed out and passes through the login screen's result, so the sign-in state decides
 * which screen the own row's avatar opens. Both tests store a solver class id before MainActivity
 * is built.
 */
package app.ranking

import android.os.Bundle
import android.os.Looper
import android.view.View
import app.diamond.GameType
import app.gamerank.RankingFragment
import app.repository.EventRepository
import app.storage.UserPrefs
import app.support.ActivityUtils
import com.jalbevan.giaibai.model.GameRankModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.request.GameFinishRequest
import com.jalbevan.giaibai.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import app.main.MainTab
import app.databinding.RankFragmentBinding
import android.app.Activity
import android.content.Intent
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import java.time.Duration

/** A game's ranking dialog: its periods follow the scores that the game's API finished. */
@RunWith(RobolectricTestRunner::class)
class RankFragmentTest {
    @Before
    fun start() = Backend.start()

    @Test
    fun aFinishedScoreRanksTodayAndARowOpensItsPlayer() {
        Backend.login()
        val games = Backend.resolve(EventRepository::class)
        val flappy = GameType.FLAPPY.id.toString()
        // submitScore returns the record id and start key that finishGame needs; the finish
        // payload encodes the start key joined with the score 42, tying the score to this started
        // record.
        val started = Backend.await(games.submitScore(flappy, Any()))
        Backend.await(games.finishGame(flappy, GameFinishRequest(started.recordId, ActivityUtils.encode("${started.startKey}_42"))))

        // A stored class id lets MainActivity start without its first-run class picker, which
        // MainActivityTest shows opening when none is stored.
        UserPrefs(RuntimeEnvironment.getApplication()).setSolverClassId(6)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = RankFragment()
        dialog.arguments = Bundle().apply { putSerializable("type", GameType.FLAPPY) }
        dialog.show(activity.supportFragmentManager, "")
        // Advances the main looper by one second so the dialog's pager builds its period pages
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // single throws if no page, or more than one page, carries the period, so a missing or
        // duplicated tab fails here.
        fun page(period: RankPeriod) = dialog.childFragmentManager.fragments.filterIsInstance<RankingFragment>().single { it.tab == period }
        fun scores(period: RankPeriod): List<Pair<Int, Int>> {
            Backend.idleUntil { page(period).rankingAdapter.items.isNotEmpty() }
            return page(period).rankingAdapter.items.map { (it as GameRankModel).let { r -> r.id to r.score } }
        }
        // An's 42 goes above Bình's seeded 25 of today; An's own rank heads the page.
        assertEquals(listOf(1 to 42, 2 to 25), scores(RankPeriod.TODAY))
        // The own rank comes by its own request beside the list's.
        Backend.idleUntil { page(RankPeriod.TODAY).viewModel.latestRank.value != null }
        assertEquals(1, page(RankPeriod.TODAY).viewModel.latestRank.value!!.value)
        // Moves the pager to its third page; the ALL page is expected at that index when its
        // scores are read next.
        dialog.binding.pager.currentItem = 2
        assertEquals(1 to 42, scores(RankPeriod.ALL).first())

        val list = page(RankPeriod.TODAY).binding.itemList
        // Position 1 has no view holder until the list is measured and laid out; an exact 480 by
        // 800 size lets Robolectric bind the first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The second row belongs to the other seeded player, id 2, and the started intent carries
        // that user under KEY_USER.
        assertEquals(2, (shadowOf(activity).nextStartedActivity.getSerializableExtra("KEY_USER") as UserModel).id)
    }

    @Test
    fun signedInFromThePagesOwnRowThePageOpensTheProfile() {
        UserPrefs(RuntimeEnvironment.getApplication()).run {
            setSolverClassId(6)
            // Stores the game tab's tag under the bottom-menu cache key before MainActivity
            // starts; commit writes it synchronously.
            prefs.edit().putString("cache_tag_menu_bottom", MainTab.GAME.tag).commit()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = RankFragment()
        dialog.arguments = Bundle().apply { putSerializable("type", GameType.FLAPPY) }
        dialog.show(activity.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val page = dialog.childFragmentManager.fragments.filterIsInstance<RankingFragment>().single { it.tab == RankPeriod.TODAY }
        Backend.idleUntil { page.rankingAdapter.items.isNotEmpty() }
        // Signed out, the own row's avatar opens the login; signed in there, it opens the profile.
        (page.binding as RankFragmentBinding).avatarImage.performClick()
        // The login activity is built from the intent the avatar click started, so it receives the
        // extras the ranking page put on that intent.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        (login.findViewById<View>(R.id.eventAnimation)!!.parent as View).performClick()
        // Answers the login screen's own sign-in request with a token and an email as if the
        // provider had succeeded, which lets the login finish.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("idToken", "google-an-001").putExtra("email", "an-secret"))
        // The page's user becomes non-null only once the login has reached it; clicking before
        // then would open the login again.
        Backend.idleUntil { page.viewModel.user.value != null }
        (page.binding as RankFragmentBinding).avatarImage.performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
