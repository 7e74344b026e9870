// Stand-in for camera2's Camera2CameraControl request-update task (camera internal, not served): it
// completes the caller's future.
package callbacks

import futures.FutureCompleter

class ControlTask(val control: CaptureOptionsControl, val completer: FutureCompleter, val kind: Int) : Runnable {
    override fun run() {
        completer.set(null)
    }
}
