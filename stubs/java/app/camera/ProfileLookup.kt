// Stand-in for CameraX's CamcorderProfileHelper (camera-core internal, not served).
package app.camera

import android.media.CamcorderProfile

interface ProfileLookup {
    fun getProfile(cameraId: Int, quality: Int): CamcorderProfile?

    fun hasProfile(cameraId: Int, quality: Int): Boolean
}
