// Stand-in for CameraX camera2's ZoomControl.ZoomImpl (CameraX is not served): B = getMinZoom,
// l = getMaxZoom, a = onCaptureResult, Y = resetZoom, w = addRequestOption.
package u;

import android.hardware.camera2.TotalCaptureResult;

public interface w0_2 {
    float B();

    float l();

    void a(TotalCaptureResult result);

    void Y();

    void w(B.w_2 builder);
}
