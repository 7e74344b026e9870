package listeners

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.dispatch.DispatchRunnable
import com.jalbevan.giaibai.view.scan.ScanActivity
import io.reactivex.rxjava3.functions.Consumer

/** The camera permission answer: once granted, the camera provider is fetched and the camera set up. */
class PermissionHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        val activity = target as ScanActivity
        activity.viewModel.cameraPermissionGranted = granted
        if (granted) {
            activity.viewModel.isCameraActive = true
            val future = ProcessCameraProvider.getInstance(activity)
            future.addListener(DispatchRunnable(18, activity, future), ContextCompat.getMainExecutor(activity))
        }
    }
}
