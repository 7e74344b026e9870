package J8

import android.app.Activity
import android.content.Intent
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

/** Gets the picked image: the camera screen returns its path as the result and closes. */
class PickerCallback(val target: Any?, val kind: Int) : DefaultCallback() {
    override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
        val activity = target as Activity
        val file = imageFiles.firstOrNull()?.file ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("path", file.absolutePath))
        activity.finish()
    }
}
