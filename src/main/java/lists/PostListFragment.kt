package lists

/** The user notification list is app.notify.ui.NotificationFragment. */
typealias PostListFragment = app.notify.ui.NotificationFragment
