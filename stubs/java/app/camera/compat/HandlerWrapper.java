// Stand-in for CameraX camera2 internals: CameraCaptureSessionCompat's handler wrapper
// (the callback handler the pre-28 session implementation posts to).
package app.camera.compat;

import android.os.Handler;

public class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) { this.handler = handler; }
}
