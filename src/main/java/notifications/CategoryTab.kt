package notifications

/** The notification centre's tabs are app.notify.CategoryTab. */
typealias CategoryTab = app.notify.CategoryTab
