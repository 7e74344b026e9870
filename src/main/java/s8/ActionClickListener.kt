package s8

import android.view.View
import com.jalbevan.giaibai.view.custom.camera.CameraActivity

/** Click on the camera screen's background: closes the screen when no capture use case is bound. */
class ActionClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as CameraActivity
        if (activity.photoCapture == null) {
            activity.finish()
        }
    }
}
