// Stand-in for CameraX's capture result listener (CameraX is not served): a = whether it is done
// with this result.
package u;

import android.hardware.camera2.TotalCaptureResult;

public interface h {
    boolean a(TotalCaptureResult result);
}
