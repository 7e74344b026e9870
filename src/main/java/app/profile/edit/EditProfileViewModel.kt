package app.profile.edit

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import api.UserApi
import app.base.BaseViewModel
import app.viewmodel.spin.ViewModelInitializer
import com.jalbevan.giaibai.model.ChangedInfoModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.user.edit.EditProfileActivity
import dispatch.ConsumerDispatcher
import profile.EditProfileView
import java.io.File
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/**
 * Edit profile screen state: display name field, loading and save flags, and the changed-info result.
 */
class EditProfileViewModel : BaseViewModel() {
    val apiService = lazy { ViewModelInitializer(this, 14)() as UserApi }
    /**
     * The initial name comes from the user's value at construction; it is null when no user is
     * set.
     */
    val displayNameField = ObservableField((currentUser.value as UserModel?)?.displayName)
    val loadingFlag = ObservableField(false)
    val saveEnabled = ObservableField(false)
    val resultLiveData = MutableLiveData<ChangedInfoModel>()

    /**
     * Must be assigned before requireView() is called, or an UninitializedPropertyAccessException
     * is thrown.
     */
    lateinit var view: EditProfileActivity

    var avatarFile: File? = null

    fun loadProfile() {
        val observable = apiService.value.getChangedInfo()
        val callback = ConsumerDispatcher(ViewModelCallback(this, 0), 23)
        // Success publishes to resultLiveData through ViewModelCallback 0; errors reach the view
        // through id 1.
        val errorCallback = ConsumerDispatcher(ViewModelCallback(this, 1), 29)
        val observer = ConsumerSingleObserver(callback, errorCallback)
        observable.subscribe(observer)
        // The observer is registered in disposables after subscribing.
        disposables.add(observer)
    }

    fun requireView(): EditProfileView = view

    /** The user repository, taken from the app's container on first use. */
    val userRepository by lazy { ViewModelInitializer(this, 16)() as app.repository.UserRepository }

    /** Save is enabled only for a name of 6 or more characters that differs from the current user's. */
    fun validateDisplayName() {
        val name = displayNameField.get() ?: return
        saveEnabled.set(name.length >= 6 && name != (currentUser.value as UserModel?)?.displayName)
    }

    /** The editor's binding shows the signed-in user and their diamonds while signed in. */
    val userData
        get() = currentUser
    val showDiamond
        get() = isLogin
}
