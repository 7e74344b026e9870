package androidx.camera.core.impl

import app.answers.SocialTabFragment
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity

/**
 * A scroll posted to a view's queue; [kind] picks the screen. Kind 14 brings the social feed back
 * to its first post, any other kind the solver detail back to its top.
 */
class G_2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            14 -> (target as SocialTabFragment).binding.rvQuestAnswer.smoothScrollToPosition(0)
            else -> (target as SolverDetailActivity).binding.scrollView.scrollTo(0, 0)
        }
    }
}
