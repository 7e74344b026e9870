// Stand-in for CameraX's CameraCaptureResult (camera-core internal, not served).
package androidx.camera.core.impl;

import android.hardware.camera2.CaptureResult;
import app.metadata.MetadataBuilder;

public interface u_2 {
    F0 a();                       // getTagBundle
    void e(MetadataBuilder b);    // populateExifData
    long g();                     // getTimestamp
    s_2 l();
    t_2 n();                      // getFlashState
    o_2 u();
    CaptureResult y();            // getCaptureResult
    q_2 z();
}
