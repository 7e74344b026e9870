package app.notification

/** A notification row's click (kind 0) is app.ui.list.ItemClickListener. */
typealias NotificationItemListener = app.ui.list.ItemClickListener
