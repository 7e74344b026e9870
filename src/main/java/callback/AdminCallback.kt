package callback

import app.ui.base.OnLoadMoreListener
import com.jalbevan.giaibai.view.user.admin.ActivityAdminActivity

/** The admin feed's next page: scrolling to the end loads it. */
class AdminCallback(val activity: ActivityAdminActivity, val kind: Int) : OnLoadMoreListener {
    override fun onLoadMore(page: Int) = activity.viewModel.loadPage(page)
}
