// Stand-in for camera2's CaptureSession (camera internal, not served): its lock, whether it is
// open, the surfaces it holds, and its debug log.
package app.camera

import android.util.Log
import androidx.camera.core.impl.DeferrableSurface

open class CameraSession {
    val lock = Any()

    @JvmField
    var opened = false

    @JvmField
    var deferrableSurfaces: List<DeferrableSurface>? = null

    fun isOpened(): Boolean = opened

    fun log(message: String) {
        Log.d("CaptureSession", message)
    }
}
