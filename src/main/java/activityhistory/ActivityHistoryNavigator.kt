package activityhistory

import app.base.BaseActivity
import app.base.BaseView
import base.BaseNavigator

/** The account activity history screen, as its view model sees it: its progress HUD is its loading state. */
interface ActivityHistoryNavigator : BaseNavigator, BaseView {
    override fun showLoading() = (this as BaseActivity).showProgress()

    override fun hideLoading() = (this as BaseActivity).dismissProgress()
}
