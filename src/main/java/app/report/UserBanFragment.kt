package app.report

import androidx.databinding.ObservableField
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

    fun close() = dismiss()

    fun interface Refreshable {
        fun refreshData()
    }
}

class UserBanViewModel : BaseViewModel() {
    var userModel: UserModel? = null
    var navigator: Any? = null
    val lazyHolder: Lazy<UserRepository> = lazy { KoinApp.koin().container.resolve(InstanceDefinition("", UserRepository::class, LazyMode.NONE)) as UserRepository }
    val banReasonText = ObservableValue<String>()
    val loadingFlag = ObservableValue(false)
    val visibleFlag = ObservableValue(false)
    val done = ObservableField(false)
    /** The lock screen's day count, its day and reason rows, and whether the user is banned now. */
    val banEndText = ObservableValue<String>()
    val layoutVisible = ObservableValue(true)
    val bannedState = ObservableValue(false)

    val user: UserModel?
        get() = userModel

    @JvmName("navigatorOf")
    fun getNavigator(): Any? = navigator

    fun fragment(): UserBanFragment = navigator as UserBanFragment
}

/** An observable field whose value is also read as [value]. */
class ObservableValue<T>(initial: T? = null) : ObservableField<T>(initial) {
    val value: T?
        get() = get()
}
