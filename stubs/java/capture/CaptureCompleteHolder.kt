// Stand-in for CameraX's capture-complete holder (camera-core internal, not served).
package capture

import futures.FutureCompleter

class CaptureCompleteHolder {
    @JvmField
    var completer: FutureCompleter? = null
}
