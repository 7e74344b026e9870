// Stand-in for CameraX's UseCaseConfigFactory.CaptureType (CameraX is not served).
package androidx.camera.core.impl;

public enum L0_2 {
    IMAGE_CAPTURE, PREVIEW, IMAGE_ANALYSIS, VIDEO_CAPTURE, STREAM_SHARING, METERING_REPEATING
}
