package app.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import app.adapter4.MultiPurposeHolder
import app.databinding.AccountLockBinding
import app.ui.DialogHelper
import com.jalbevan.giaibai.R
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

    /** The user to ban comes as KEY_USER, and KEY_BANNED tells whether they are banned now. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<AccountLockBinding>(inflater, R.layout.dialog_fragment_user_block, container, false)
        viewModel = ViewModelProvider(this).get(UserBanViewModel::class.java)
        viewModel.navigator = this
        viewModel.userModel = arguments?.getSerializable("KEY_USER") as UserModel?
        viewModel.bannedState.set(arguments?.getBoolean("KEY_BANNED") == true)
        binding.setVariable(47, viewModel)
        reasonAdapter.items = ReportReason.values()
        binding.recycler.adapter = reasonAdapter
        // Once the ban or unban went through, a dismissed success dialog closes this one.
        viewModel.done.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.done.get() == true) DialogHelper.showSucceed(requireActivity(), "Thành công", MultiPurposeHolder(this@UserBanFragment, 0))
            }
        })
        return binding.root
    }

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
