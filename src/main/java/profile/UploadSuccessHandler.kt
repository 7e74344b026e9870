package profile

import app.profile.edit.EditProfileViewModel
import io.reactivex.rxjava3.functions.Consumer

/** After an avatar upload succeeds, the screen does as after a name change: it tells of it, refreshes the stored user and reloads. */
class UploadSuccessHandler(val owner: EditProfileViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        owner.view.onUpdateSuccess()
    }
}
