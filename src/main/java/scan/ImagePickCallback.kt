package scan

import com.jalbevan.giaibai.view.scan.ScanActivity
import android.widget.Toast
import imagepicker.ImagePicker
import java.io.File

/** A picked image goes to the scan screen like a captured one. */
class ImagePickCallback(val activity: ScanActivity, val kind: Int) : ImagePicker.Callbacks {
    override fun onImagePicked(file: File) {
        activity.handleImage(file)
    }

    override fun onImagePickerError(error: Throwable) {
        activity.dismissProgress()
        Toast.makeText(activity, error.localizedMessage ?: error.toString(), Toast.LENGTH_LONG).show()
    }
}
