package app.databinding

/** The system notification page's binding (layout fragment_notification_system) is PageRefreshBindingImpl. */
typealias NotificationBindingImpl = PageRefreshBindingImpl
