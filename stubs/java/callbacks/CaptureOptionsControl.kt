// Stand-in for camera2's Camera2CameraControl (camera internal, not served): its executor and options.
package callbacks

import java.util.concurrent.Executor

class CaptureOptionsControl(@JvmField val executor: Executor) {
    @JvmField
    val options = HashMap<Any?, Any?>()
}
