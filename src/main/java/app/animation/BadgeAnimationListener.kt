package app.animation

import android.view.animation.Animation
import app.list.CallbackDispatcher
import com.nex3z.notificationbadge.NotificationBadge

/**
 * Mode is fixed by the constructor. The no-argument form starts with a null target, so end events
 * are ignored until a CallbackDispatcher is assigned.
 */
class BadgeAnimationListener : Animation.AnimationListener {
    // 0: hides the badge held by the target, else: forwards the end event to the target callback
    val kind: Int
    var target: Any? = null

    constructor() {
        this.kind = 1
    }

    constructor(tabsViewModel: CategoryTabsViewModel) {
        this.kind = 0
        this.target = tabsViewModel
    }

    override fun onAnimationEnd(animation: Animation?) {
        when (this.kind) {
            // The badge is still visible here, so clear(false) hides it (its private setVisible(false)).
            0 -> (this.target as CategoryTabsViewModel).badge.clear(false)
            else -> {
                val callback: CallbackDispatcher? = this.target as CallbackDispatcher?
                callback?.invoke(animation)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
