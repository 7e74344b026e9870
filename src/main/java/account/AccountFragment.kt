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
}

class LoginStatus(@JvmField var state: Any?)
