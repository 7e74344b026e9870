package app.report

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.LoadingFragment
import app.notify.adapter.NotificationAdapter
import app.repository.UserRepository
import com.jalbevan.giaibai.model.UserModel
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

/** Dialog to ban a user: the reasons to tick, a free-text reason and two options. */
class UserBanFragment : LoadingFragment() {
    lateinit var viewModel: UserBanViewModel
    val reasonAdapter = NotificationAdapter()
    var reportAdapter: Refreshable? = null

    fun interface Refreshable {
        fun refreshData()
    }
}

class UserBanViewModel : BaseViewModel() {
    var userModel: UserModel? = null
    var navigator: Any? = null
    val lazyHolder: Lazy<UserRepository> = lazy { KoinApp.koin().container.resolve(InstanceDefinition("", UserRepository::class, LazyMode.NONE)) as UserRepository }
    val banReasonText = MutableLiveData<String>()
    val loadingFlag = MutableLiveData<Boolean>()
    val visibleFlag = MutableLiveData<Boolean>()
    val done = ObservableField(false)

    fun getNavigator(): Any? = navigator
}
