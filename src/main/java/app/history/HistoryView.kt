package app.history

/** The history screen seen by its view model is activityhistory.ActivityHistoryNavigator. */
typealias HistoryView = activityhistory.ActivityHistoryNavigator
