package app.animation

import com.nex3z.notificationbadge.NotificationBadge

/** Holds the badge whose hide animation BadgeAnimationListener kind 0 ends. */
class CategoryTabsViewModel(@JvmField val badge: NotificationBadge)
