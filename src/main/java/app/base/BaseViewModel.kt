package app.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.UserModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The base of the app's view models: their subscriptions end with them. */
abstract class BaseViewModel : ViewModel() {
    val disposables = CompositeDisposable()

    /** The signed-in user and whether one is signed in, as the prefs hold them on first use. */
    val currentUser by lazy { MutableLiveData(userRepository().userModel()) }
    val loginState by lazy { MutableLiveData(userRepository().isLoggedIn()) }
    val isLogin by lazy { ObservableBoolean(userRepository().isLoggedIn()) }

    /** The prefs that keep the signed-in user. */
    fun userRepository(): UserPrefs = ServiceLocator(this, 0)() as UserPrefs

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** The user's settings (prefs). */
    fun settings(): UserPrefs = userRepository()

    /** The signed-in account's prefs. */
    fun account(): UserPrefs = userRepository()
}
