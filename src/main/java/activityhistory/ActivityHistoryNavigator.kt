package activityhistory

/** The account activity history screen, as its view model sees it. */
interface ActivityHistoryNavigator
