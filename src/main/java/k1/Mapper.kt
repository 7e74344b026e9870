package k1

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.scan.result2.TaskDispatcher
import com.jalbevan.giaibai.view.custom.camera.CameraActivity

/**
 * Handles the camera permission answer: without the permission the camera screen closes; with it
 * the camera provider is fetched and the preview and capture are bound (TaskDispatcher kind 24).
 */
class Mapper(val target: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(granted: Any?) {
        val activity = target as CameraActivity
        if (granted != true) {
            activity.finish()
            return
        }
        val future = ProcessCameraProvider.getInstance(activity)
        future.addListener(TaskDispatcher(24, future, activity), ContextCompat.getMainExecutor(activity))
    }
}
