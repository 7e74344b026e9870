/*
 * Signs the user in through an external provider. The provider key, access code and device Android
 * ID go to the repository, then the current login info is fetched. On success it broadcasts
 * LOGIN_SUCCESS and closes the login screen; errors go back to that screen.
 */
package app.login

import app.base.BaseViewModel
import app.repository.UserRepository
import app.viewmodel.spin.ViewModelInitializer
import android.provider.Settings
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.AuthModel
import com.jalbevan.giaibai.model.enums.AuthStatus
import com.jalbevan.giaibai.model.enums.LoginTypeEnum
import com.jalbevan.giaibai.view.user.login.LoginActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LoginViewModel : BaseViewModel() {
    /**
     * Must be assigned before login is called, because the request reads its ContentResolver for
     * the Android ID and both result callbacks call into it.
     */
    lateinit var view: LoginActivity

    /** The user repository, taken from the app's container on the first login call. */
    private val apiService by lazy { ViewModelInitializer(this, 16)() as UserRepository }

    fun login(loginType: LoginTypeEnum, providerKey: String, providerAccessCode: String) {
        // The subscription is held in disposables rather than left running on its own.
        disposables.add(
            apiService.externalAuthenticate(
                AuthModel.Request(
                    loginType.key,
                    providerKey,
                    providerAccessCode,
                    Settings.Secure.getString(
                        view.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                )
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // This runs only after authentication succeeds, and because it comes after
                    // observeOn the lambda runs on the main thread; an error from either request
                    // reaches the error branch below.
                    apiService.getCurrentLoginInfo()
                }
                .subscribe({
                    // The status is broadcast before the activity is told of success and finished.
                    BaseApplication.authStatus.onNext(AuthStatus.LOGIN_SUCCESS)
                    view.onLoginSuccess()
                    view.finish()
                }, {
                    view.handleError(it)
                })
        )
    }
}
