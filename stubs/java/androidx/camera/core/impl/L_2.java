// Stand-in for CameraX's CaptureConfig.Builder (CameraX is not served): b = addCameraCaptureCallback.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class L_2 {
    public final List<Object> callbacks = new ArrayList<>();

    public void b(Object callback) {
        callbacks.add(callback);
    }
}
