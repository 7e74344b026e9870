package clicks

import app.data.repository.GiftCodeListener
import app.ui.DialogHelper
import com.jalbevan.giaibai.model.ActivityHistoryModel
import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity

/** A tapped row of the account activity history shows that activity's detail. */
class ClickHandler(val activity: ActivityHistoryActivity, val kind: Int) : GiftCodeListener {
    override fun onItemClick(item: Any?) {
        DialogHelper.showActivityDetail(activity, item as ActivityHistoryModel)
    }
}
