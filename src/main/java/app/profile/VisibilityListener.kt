package app.profile

import android.view.View

import com.google.android.material.appbar.AppBarLayout

import app.base.BaseActivity

import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity

import J4.e_2

class VisibilityListener(val owner: Any, val kind: Int) : e_2, AppBarLayout.OnOffsetChangedListener {
    override fun a(i: Int) {
        // Kind 0 needs a ProfileActivity owner, LAMBDA a lambda, any other a SocialDetailActivity, or the
        // cast throws. The overlay hides only when i is zero.
        when (kind) {
            LAMBDA -> (owner as (Boolean) -> Unit).invoke(i == 0)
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

    /** A listener made from [block]: it hears whether the app bar is fully open. */
    constructor(block: (Boolean) -> Unit) : this(block, LAMBDA)

    /** The app bar moved: fully open (offset 0) is state 0, anything else state 1. */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) = a(if (verticalOffset == 0) 0 else 1)

    companion object {
        /** The kind of a listener made from a lambda. */
        const val LAMBDA = -100
    }
}
