package notifications

/** The system notification list's adapter is app.ui.list.FeedAdapter (its notification mode). */
typealias NotificationAdapter = app.ui.list.FeedAdapter
