package k1

import com.jalbevan.giaibai.view.custom.camera.CameraActivity

/** Handles the camera permission answer: without the permission the camera screen closes. */
class Mapper(val target: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(granted: Any?) {
        if (granted != true) {
            (target as CameraActivity).finish()
        }
    }
}
