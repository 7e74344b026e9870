/*
 * Starts SocialDetailActivity from a fragment with the post under the KEY_FEED extra;
 * requireContext means the fragment must be attached when this is called.
 */
package util

import android.content.Intent
import androidx.fragment.app.Fragment
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity

/** Opens a post's detail screen. */
object PostNavigator {
    @JvmStatic
    fun openDetail(fragment: Fragment, post: PostModel) {
        val intent = Intent(fragment.requireContext(), SocialDetailActivity::class.java)
        intent.putExtra("KEY_FEED", post)
        fragment.startActivity(intent)
    }
}
