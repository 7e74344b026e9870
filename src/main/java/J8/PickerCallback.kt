/*
 * Receives the picker result for an activity. The first picked file is wrapped as a PhotoSelected
 * and returned with RESULT_OK under the CODE_RESULT_DATA extra, and then the activity closes. A
 * picker error is shown as a long toast instead.
 */
package J8

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.jalbevan.giaibai.model.PhotoSelected
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

/** Gets the picked image: the camera screen returns it as a PhotoSelected (CODE_RESULT_DATA) and closes. */
class PickerCallback(val target: Any?, val kind: Int) : DefaultCallback() {
    override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
        // target must be an Activity; anything else fails this cast before any file is read.
        val activity = target as Activity
        // If no file was picked, the activity stays open and no result is set.
        val file = imageFiles.firstOrNull()?.file ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("CODE_RESULT_DATA", PhotoSelected(file, "")))
        // setResult comes before finish so that the caller receives the photo.
        activity.finish()
    }

    override fun onImagePickerError(error: Throwable, source: MediaSource) {
        // Falls back to the throwable's toString when it has no localized message.
        Toast.makeText(target as Activity, error.localizedMessage ?: error.toString(), Toast.LENGTH_LONG).show()
    }
}
