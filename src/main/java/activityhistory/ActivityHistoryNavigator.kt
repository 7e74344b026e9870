package activityhistory

import app.base.BaseActivity
import base.BaseNavigator

/** The account activity history screen, as its view model sees it: its progress HUD is its loading state. */
interface ActivityHistoryNavigator : BaseNavigator {
    override fun showLoading() = (this as BaseActivity).showProgress()
}
