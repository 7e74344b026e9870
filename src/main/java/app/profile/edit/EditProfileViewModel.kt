package app.profile.edit

import androidx.databinding.j_2
import androidx.lifecycle.D_2
import app.base.BaseViewModel
import app.viewmodel.spin.ViewModelInitializer
import bridges.ConsumerBridge
import com.jalbevan.giaibai.model.ChangedInfoModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.user.edit.EditProfileActivity
import handlers.ErrorConsumer
import java.io.File

/**
 * Edit profile screen state: display name field, loading and save flags, and the changed-info result.
 */
class EditProfileViewModel : BaseViewModel() {
    val apiService = lazy(ViewModelInitializer(this, 14))
    /**
     * The initial name comes from the user's value at construction; it is null when no user is
     * set.
     */
    val displayNameField = j_2((user.d() as UserModel?)?.displayName)
    val loadingFlag = j_2(false)
    val saveEnabled = j_2(false)
    val resultLiveData = D_2<ChangedInfoModel>()

    /**
     * Must be assigned before requireView() is called, or an UninitializedPropertyAccessException
     * is thrown.
     */
    lateinit var view: EditProfileActivity

    var avatarFile: File? = null

    fun loadProfile() {
        val observable = apiService.value.getChangedInfo()
        val callback = ConsumerBridge(ViewModelCallback(this, 0), 23)
        // Success publishes to resultLiveData through ViewModelCallback 0; errors reach the view
        // through id 1.
        val errorCallback = ErrorConsumer(ViewModelCallback(this, 1), 29)
        val observer = Ta.c_2(1, callback, errorCallback)
        observable.d(observer)
        // The observer is registered in disposables after subscribing.
        disposables.a(observer)
    }

    fun requireView(): EditProfileView = view
}
