package account

import androidx.databinding.ObservableField
import app.base.BaseFragment
import app.base.BaseViewModel

/** The account tab: its view model tells whether a user is signed in. */
class AccountFragment : BaseFragment() {
    lateinit var viewModel: AccountViewModel
}

class AccountViewModel : BaseViewModel() {
    val loginStatus get() = LoginStatus(isLogin.get())
    val user get() = currentUser.value
    val apiService: Lazy<api.UserApi> = lazy { app.viewmodel.spin.ViewModelInitializer(this, 17)() as api.UserApi }
    val compositeDisposable get() = disposables
    val loading = androidx.databinding.ObservableBoolean(false)
    val requestResult = androidx.lifecycle.MutableLiveData<Any?>()
    val requestError = androidx.lifecycle.MutableLiveData<Throwable>()

    /** Shows the loading state when called. */
    fun loadingEvent() = java.util.concurrent.Callable { loading.set(true) }
}

class LoginStatus(@JvmField var state: Any?)
