// Stand-in for CameraX's ExtendableBuilder (camera-core internal, not served).
package core

import androidx.camera.core.impl.f0_2

interface ConfigBuilder {
    fun getConfig(): f0_2
}
