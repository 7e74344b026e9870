package app.profile

import android.view.View

import app.base.BaseActivity

import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity

import J4.e_2

class VisibilityListener(val owner: BaseActivity, val kind: Int) : e_2 {
    override fun a(i: Int) {
        // Kind 0 needs a ProfileActivity owner and any other kind a SocialDetailActivity, or the
        // cast throws. The overlay hides only when i is zero.
        when (kind) {
            0 -> {
                (owner as ProfileActivity).binding.overlayView.setVisibility(
                    if (i == 0) View.GONE else View.VISIBLE
                )
            }

            else -> {
                (owner as SocialDetailActivity).binding.overlayView.visibility = if (i == 0)
                    View.GONE else View.VISIBLE
            }
        }
    }
}
