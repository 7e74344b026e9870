package s8

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.drawing.ScanFragment
import app.ui.DialogHelper
import app.ui.FileUtils
import camera.CaptureException
import camera.ImageFrame
import camera.SavedOutput
import com.google.android.gms.internal.ads.hh
import com.jalbevan.giaibai.view.custom.camera.CameraActivity
import pipeline.CallbackHolder

/**
 * The camera screen's shutter: closes the screen when no capture use case is bound; else takes a
 * picture into a new file and opens it in the photo tools, whose result the screen hands back.
 */
class ActionClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as CameraActivity
        val capture = activity.photoCapture
        if (capture == null) {
            activity.finish()
            return
        }
        val file = FileUtils.createTempFile(activity)
        capture.takePicture(hh(file), ContextCompat.getMainExecutor(activity), object : CallbackHolder.Callback {
            override fun onImageSaved(output: SavedOutput) {
                val tools = ScanFragment()
                tools.arguments = Bundle().apply { putSerializable("KEY_FILE", file) }
                tools.callback = activity.resultHolder
                tools.show(activity.supportFragmentManager, "")
            }

            override fun onError(error: CaptureException) = DialogHelper.showError(activity, error, null)

            override fun onCaptureSuccess(image: ImageFrame) {}

            override fun onPostviewBitmapAvailable(bitmap: Bitmap) {}
        })
    }
}
