package app.spin

import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.storage.UserPrefs
import app.viewmodel.spin.SpinViewModel
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.view.games.game.spin.SpinGameActivity
import state.StateHolder

/** Helpers the spin listener calls by these names (written from SpinAnimationListener's calls). */
fun <T> ObservableField<T>.update(value: T) = set(value)

/** The current-user store, read through current(). */
class UserState(val prefs: UserPrefs) {
    fun current(): Any? = prefs.userModel()
}

val SpinViewModel.userState: UserState get() = UserState(userRepository())
fun SpinViewModel.userStore(): UserPrefs = userRepository()
fun UserPrefs.save(user: com.jalbevan.giaibai.model.UserModel?) = saveUser(user)

/** Told when the stored user changed: the same holder as userChanged. */
val BaseApplication.Companion.refreshUser: StateHolder<Boolean> get() = BaseApplication.userChanged
fun StateHolder<Boolean>.emit(value: Boolean) = onNext(value)

fun SpinGameActivity.dialogManager(): FragmentManager = supportFragmentManager
fun DialogFragment.showDialog(manager: FragmentManager, tag: String) = show(manager, tag)
