// Stand-in for androidx.camera.camera2.internal.CaptureSession.State (CameraX, not served).
package u;

public enum Y_2 {
    UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED
}
