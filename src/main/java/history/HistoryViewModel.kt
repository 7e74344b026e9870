package history

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.DataManager
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.ContentModel

/** The solve-history screen's state: the contents the signed-in user has solved. */
class HistoryViewModel : BaseViewModel() {
    val compositeDisposable get() = disposables
    val historyList = MutableLiveData<List<ContentModel>>()

    fun dataManager(): DataManager = DataManager()

    fun session(): UserPrefs = userRepository()
}
