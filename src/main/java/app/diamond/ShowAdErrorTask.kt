/*
 * Hides the loading view, then shows an error dialog asking the user to retry the ad later.
 */
package app.diamond

import app.base.BaseFragment
import app.ui.DialogHelper

class ShowAdErrorTask(val fragment: BaseFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.run {
            hideLoading()
            DialogHelper.showErrorMessage(requireActivity(), "Lỗi không lấy được quảng cáo, xin thử lại sau.")
        }
    }
}
