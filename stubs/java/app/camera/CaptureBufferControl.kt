// Stand-in for CameraX's image-capture buffer control (camera-core internal, not served).
package app.camera

import androidx.camera.core.impl.u0_2
import app.dispatch2.CapturedImage

interface CaptureBufferControl {
    fun configure(builder: u0_2?)

    fun isEnabled(): Boolean

    fun isReady(): Boolean

    fun nextImage(): CapturedImage?

    fun setScale(zoom: Float)

    fun isSupported(image: CapturedImage?): Boolean
}
