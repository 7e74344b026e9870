package profile

import app.profile.edit.EditProfileViewModel
import com.jalbevan.giaibai.base.BaseApplication
import io.reactivex.rxjava3.functions.Consumer

/** After an avatar upload succeeds, the signed-in state is refreshed and the profile reloaded. */
class UploadSuccessHandler(val owner: EditProfileViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        owner.loadingFlag.set(false)
        BaseApplication.loginFlag.onNext(true)
        owner.loadProfile()
    }
}
