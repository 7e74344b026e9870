/*
 * Results of EditProfileViewModel's requests are routed by targetId: 0 posts the loaded
 * ChangedInfoModel, 1 to 3 pass a Throwable to the view's error handler, and any other id signals
 * login and reloads.
 */
package app.profile.edit

import app.base.BaseActivity
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.ChangedInfoModel

/**
 * Callbacks of [EditProfileViewModel]; [targetId] selects the action.
 */
class ViewModelCallback(val owner: EditProfileViewModel, val targetId: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (targetId) {
            0 -> {
                val changedInfoModel = arg as ChangedInfoModel
                // postValue can be called from any thread.
                owner.resultLiveData.postValue(changedInfoModel)
            }
            1, 2, 3 -> {
                val error = arg as Throwable
                (owner.requireView() as BaseActivity).handleError(error)
            }
            else -> {
                // true is emitted before loadProfile starts a new request.
                BaseApplication.loginFlag.onNext(true)
                owner.loadProfile()
            }
        }
    }
}
