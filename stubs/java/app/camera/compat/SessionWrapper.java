// Stand-in for CameraX camera2 internals: CameraCaptureSessionCompatApi28Impl
// (wraps a CameraCaptureSession on API 28 and later).
package app.camera.compat;

import android.hardware.camera2.CameraCaptureSession;

public class SessionWrapper {
    public final CameraCaptureSession session;
    public final Object params;

    public SessionWrapper(CameraCaptureSession session, Object params) {
        this.session = session;
        this.params = params;
    }
}
