// Stand-in for CameraX camera2 internals: CameraCaptureSessionCompatBaseImpl
// (wraps a CameraCaptureSession before API 28, with its callback handler).
package app.camera.legacy;

import android.hardware.camera2.CameraCaptureSession;
import app.camera.compat.HandlerWrapper;

public class LegacySessionWrapper {
    public final CameraCaptureSession session;
    public final HandlerWrapper handler;

    public LegacySessionWrapper(CameraCaptureSession session, HandlerWrapper handler) {
        this.session = session;
        this.handler = handler;
    }
}
