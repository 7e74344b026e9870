package notifications

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.jalbevan.giaibai.model.UserModel

/** The notification centre's state: the signed-in user, if any, decides which tabs show. */
class NotificationViewModel : BaseViewModel() {
    val userLiveData: MutableLiveData<UserModel?> get() = currentUser
}
