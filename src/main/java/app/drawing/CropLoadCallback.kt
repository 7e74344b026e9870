package app.drawing

import app.ui.DialogHelper
import com.isseiaoki.simplecropview.callback.LoadCallback

/** The crop screen's image load: a failure is shown to the user; on success the image is just there. */
class CropLoadCallback(@JvmField val fragment: CropFragment) : LoadCallback {
    override fun onSuccess() {}

    override fun onError(e: Throwable) {
        DialogHelper.showError(fragment.requireActivity(), e, null)
    }
}
